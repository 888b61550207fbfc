/*
 * A checkbox that can take its tint from the Material theme. The constructor wraps the context in
 * the theme overlay, applies a buttonTint attribute if one is set and reads the
 * useMaterialThemeColors flag. onAttachedToWindow then applies the theme tint only when the flag
 * is on and no tint exists yet. The theme tint list is built once on first use and kept in
 * materialColors, so later calls return the same object.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.qb.ad.sdk.R;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

public class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * 与 CheckBox 视觉相关的状态集，与 {@link #getMaterialThemeColorsTintList()} 中的颜色一一对应。
     */
    public static final int[][] enabledStates = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    /**
     * {@code null} 直到调用 {@link #getMaterialThemeColorsTintList()}。之后，缓存值
     * 用于维持相同的引用值。
     */
    @Nullable
    public ColorStateList materialColors;

    /**
     * Read from the useMaterialThemeColors attribute, false if absent; setUseMaterialThemeColors
     * also writes it.
     */
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, @Nullable AttributeSet attrs) {
        // The overlay wrap happens before super runs, so the view is built with the style's theme
        // overlay. getContext() below therefore returns the wrapped context, not the one passed
        // in.
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);

        // 读取按钮着色列表与是否使用 Material 主题颜色
        Context contextNew = getContext();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        contextNew, attrs, R.styleable.MaterialCheckBox, R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(
                            contextNew,
                            attributes,
                            R.styleable.MaterialCheckBox_buttonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

        // Recycling must come after the last read from attributes, since the TypedArray may not be
        // used once recycled.
        attributes.recycle();
    }

    /**
     * 按 Material 主题颜色构建并缓存 CheckBox 的 tint list。
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialColors == null) {
            int[][] states = enabledStates;
            int[] colors = new int[states.length];

            int colorPrimary = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorControlNormal = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // 依次对应：启用且选中，启用未选中，禁用且选中，禁用未选中。
            colors[0] = MaterialColors.layer(colorSurface, colorPrimary, 1f);
            // layer draws colorControlNormal at the given alpha over colorSurface. Enabled
            // unchecked uses 0.54, and the two disabled states share 0.38, so disabled boxes look
            // the same whether checked or not.
            colors[1] = MaterialColors.layer(colorSurface, colorControlNormal, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);

            // Pairs enabledStates[i] with colors[i]; each set names both enabled and checked, so
            // exactly one entry matches any state.
            materialColors = new ColorStateList(states, colors);
        }
        return materialColors;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An existing tint, such as one from the buttonTint attribute, takes precedence over the theme
        // colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false sets the tint to null, which also drops a tint set from buttonTint in the
     * constructor.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
