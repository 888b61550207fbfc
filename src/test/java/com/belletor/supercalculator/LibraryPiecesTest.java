/*
 * Checks library-level helpers one at a time under Robolectric. They are a scheduler worker that
 * runs tasks on the calling thread, the Material button background helper, a checkbox that takes
 * its tint from theme colors, a chip outline provider and collection-to-array helpers. Material
 * widgets are built on a context themed with the MaterialComponents light theme.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.qb.ad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.chip.ChipOutlineProvider;
import io.reactivex.Scheduler;
import scheduler.ImmediateScheduler;
import ui.button.MaterialButtonHelper;
import ui.checkbox.MaterialCheckBox;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private static Context material() {
        // Material widgets read theme attributes when they are built; the bare application context
        // does not carry this theme, so they are given a wrapper that does.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    }

    @Test
    public void immediateSchedulerRunsQueuedTasksInOrderAndDropsDisposedOnes() {
        // One worker serves the whole test, so the final part also shows that scheduling on a
        // disposed worker runs nothing.
        Scheduler.Worker worker = ImmediateScheduler.INSTANCE.createWorker();
        List<String> log = new ArrayList<>();
        Thread caller = Thread.currentThread();
        long start = System.nanoTime();
        // Tasks scheduled from inside a running task are queued rather than run at once: "outer"
        // is logged first, and the queued tasks then run on the same thread after the outer one
        // returns.
        worker.schedule(() -> {
            // Though queued first, its 60 ms delay places it after the undelayed task, so the log
            // ends with "late".
            worker.schedule(() -> log.add("late"), 60, TimeUnit.MILLISECONDS);
            worker.schedule(() -> log.add(Thread.currentThread() == caller ? "next" : "other thread"));
            // Disposing the returned handle before the outer task finishes keeps this task from
            // ever running.
            worker.schedule(() -> log.add("dropped")).dispose();
            log.add("outer");
        });
        assertEquals(Arrays.asList("outer", "next", "late"), log);
        // The elapsed time of at least 60 ms shows that the worker waited out the delay on the
        // calling thread before running the late task.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(60));

        // Disposing the worker drops what is still queued.
        worker.schedule(() -> {
            worker.schedule(() -> log.add("queued"));
            // Disposing the worker in the middle of a task drops the "queued" task, and the later
            // schedule on the disposed worker logs nothing, so the log keeps its three entries.
            worker.dispose();
        });
        worker.schedule(() -> log.add("after dispose"));
        assertEquals(3, log.size());
        assertTrue(worker.isDisposed());
    }

    @Test
    public void materialButtonHelperSetsAndReshapesTheButtonBackground() {
        MaterialButton button = new MaterialButton(material());
        // The helper is given the button and a base shape with corner size 4; the fields set next
        // are read when updateBackground builds the drawable.
        MaterialButtonHelper helper = new MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(4f).build());
        helper.strokeWidth = 3;
        helper.strokeTintList = ColorStateList.valueOf(Color.RED);
        helper.backgroundTintList = ColorStateList.valueOf(Color.BLUE);
        helper.elevation = 5;
        helper.updateBackground();

        // The background becomes a ripple that is the helper's own layered drawable, and its shape
        // drawable carries the elevation and stroke width set above.
        assertTrue(button.getBackground() instanceof RippleDrawable);
        assertSame(helper.layerDrawable, button.getBackground());
        assertEquals(5f, helper.getBackgroundShape().getElevation(), 0f);
        assertEquals(3f, helper.getBackgroundShape().getStrokeWidth(), 0f);

        ShapeAppearanceModel round = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build();
        // A new shape must reach both the background shape and the ripple's shape, so the fill and
        // the press feedback keep the same corners.
        helper.updateShapeAppearance(round);
        assertSame(round, helper.getBackgroundShape().getShapeAppearanceModel());
        assertSame(round, helper.getRippleShape().getShapeAppearanceModel());

        int top = button.getPaddingTop();
        // updatePadding(10, 0) raises the top padding by 10 over what the button already had.
        helper.updatePadding(10, 0);
        assertEquals(top + 10, button.getPaddingTop());
    }

    @Test
    public void materialCheckBoxTintsFromThemeUnlessGivenATint() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Both checkboxes ask for theme colors, and the second also sets an explicit red
        // buttonTint.
        MaterialCheckBox themed = new MaterialCheckBox(material(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        MaterialCheckBox red = new MaterialCheckBox(material(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#FFFF0000").build());
        LinearLayout root = new LinearLayout(activity);
        root.addView(themed);
        root.addView(red);
        // The boxes are placed in a live activity's content before their tints are read.
        activity.setContentView(root);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(themed);
        int activated = MaterialColors.getColor(themed, R.attr.colorControlActivated);
        // For the enabled and checked state the themed box uses the theme's colorControlActivated,
        // and the explicit tint wins for the red one; turning theme colors off removes the tint
        // list entirely.
        assertEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(red).getDefaultColor());

        themed.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(themed));
    }

    @Test
    public void chipOutlineProviderGivesTheChipDrawablesOutline() {
        Chip chip = new Chip(material());
        // Only the chip drawable gets bounds, and the view is never laid out, so the outline has
        // to come from the drawable's 120 by 40 bounds.
        chip.getChipDrawable().setBounds(0, 0, 120, 40);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 120, 40), rect);
    }

    @Test
    public void toArrayHelpersFillFromTheIterator() {
        List<String> list = Arrays.asList("a", "b", "c");
        assertArrayEquals(new Object[]{"a", "b", "c"}, app.util.CollectionToArray.toArray(list));
        // An empty collection yields the shared empty array instance rather than a new array.
        assertSame(app.util.CollectionToArray.getEMPTY(), app.util.CollectionToArray.toArray(new ArrayList<>()));

        String[] room = {"x", "x", "x", "x", "x"};
        // A large enough array is filled in place and returned; the slot right after the last
        // element becomes null and later slots keep their contents, so index 4 stays "x".
        assertSame(room, app.util.CollectionToArray.toArray(list, room));
        assertArrayEquals(new String[]{"a", "b", "c", null, "x"}, room);
        // A too-small array is replaced by a new one with the same component type (String[] here),
        // sized to the collection.
        Object[] grown = app.util.CollectionToArray.toArray(list, new String[1]);
        assertTrue(grown instanceof String[]);
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);
    }
}
