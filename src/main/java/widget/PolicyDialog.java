/*
 * Shows the policy dialog with its agree button wired to onClick, which writes a preference flag
 * and dismisses. The opener sets the text of contentText after constructing it.
 */
package widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.qb.ad.sdk.R;

import app.util.PreferenceUtil;

/**
 * The first-start dialog on the terms and the privacy policy. The opener fills contentText with
 * the links; agreeing records that the dialog need not be shown again and closes it.
 */
public class PolicyDialog extends AppCompatDialog implements View.OnClickListener {

    /** What the opener passes along with the dialog; the dialog itself records the agreement. */
    public interface Callback {
    }

    public final Activity activity;
    public final TextView contentText;
    public Callback callback;

    public PolicyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The layout must be set before the findViewById calls below, or those calls find no
        // views.
        setContentView(R.layout.dialog_policy);
        contentText = findViewById(R.id.policy_content);
        findViewById(R.id.policy_agree).setOnClickListener(this);
    }

    /**
     * Only the agree button gets this listener, so this runs only on agreeing; writing false keeps
     * later starts from opening the dialog.
     */
    @Override
    public void onClick(View view) {
        // SplashActivity and MainActivity read this flag, which defaults to true.
        PreferenceUtil.putBoolean(activity, "show_policy_dialog_for_once", false);
        dismiss();
    }
}
