/*
 * Inflates a privacy page layout and checks that its three required children exist before building
 * the binding. A caller therefore gets either every view or an exception naming the first one
 * missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belletor.supercalculator.widget.ProgressWebView;
import com.qb.ad.sdk.R;

public final class PrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ProgressWebView webView;

    public PrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull TextView tvTitle, @NonNull ProgressWebView privacyWebView) {
        this.rootLayout = rootView;
        this.backButton = btnBack;
        this.titleView = tvTitle;
        this.webView = privacyWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller has to put getRoot() on screen
        // itself.
        View view = inflater.inflate(R.layout.activity_privacy_policy, null, false);
        // id always holds the id about to be searched, so when a lookup fails it names that view.
        int id = R.id.backBtn;
        ImageButton btnBack = ViewBindings.findChildViewById(view, R.id.backBtn);
        if (btnBack != null) {
            id = R.id.titleTextView;
            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.titleTextView);
            if (tvTitle != null) {
                id = R.id.webView;
                ProgressWebView privacyWebView = ViewBindings.findChildViewById(view, R.id.webView);
                if (privacyWebView != null) {
                    return new PrivacyPolicyBinding(((LinearLayout) view), btnBack, tvTitle, privacyWebView);
                }
            }
        }
        // Reached only when a lookup gave null. For example, if backBtn is found but titleTextView
        // is not, id stays at R.id.titleTextView and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
