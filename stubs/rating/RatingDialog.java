// Stands in for the rating dialog library (not served here): a title and two buttons, shown only
// when the install date and launch count kept in android_rate_pref_file pass the builder's limits.
package rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import callbacks.MainCallbacks;

public class RatingDialog extends AppCompatDialog {

    public static final String PREF_FILE = "android_rate_pref_file";
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(context.getResources().getColor(builder.titleTextColor));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, padding);
        root.addView(title);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button later = makeButton(context, builder.secondaryText, builder.secondaryTextColor, builder.secondaryBackground);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingDialog.this.builder.secondaryListener.onSecondaryClick(RatingDialog.this);
            }
        });
        buttons.addView(later);
        Button rate = makeButton(context, builder.primaryText, builder.primaryTextColor, builder.primaryBackground);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingDialog.this.builder.primaryListener.onPrimaryClick(RatingDialog.this);
            }
        });
        buttons.addView(rate);
        root.addView(buttons);
        setContentView(root);
    }

    private static Button makeButton(Context context, String text, int colorRes, Drawable background) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setBackground(background);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Shows the dialog only when it is due: at least installDays after the install date and
     * launchTimes launches; once shown, again only after remindLaunchTimes more launches and
     * remindDays more days.
     */
    @Override
    public void show() {
        SharedPreferences prefs = builder.context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        int launches = prefs.getInt("android_rate_launch_times", 0);
        if (now - prefs.getLong("android_rate_install_date", now) < builder.installDays * DAY_MILLIS
                || launches < builder.launchTimes) {
            return;
        }
        if (prefs.contains("android_rate_shown_launch_times")
                && (launches - prefs.getInt("android_rate_shown_launch_times", 0) < builder.remindLaunchTimes
                || now - prefs.getLong("android_rate_shown_date", 0) < builder.remindDays * DAY_MILLIS)) {
            return;
        }
        prefs.edit()
                .putInt("android_rate_shown_launch_times", launches)
                .putLong("android_rate_shown_date", now)
                .apply();
        super.show();
    }

    /** The dialog's texts, colours, listeners and limits. */
    public static class Builder {
        /** Where the launch records are read. */
        public final Context context;
        /** Title, rate button text, later button text. */
        public String title;
        public String primaryText;
        public String secondaryText;
        /** Colour resources of the rate text, the later text and the title. */
        public int primaryTextColor;
        public int secondaryTextColor;
        public int titleTextColor;
        /** Backgrounds of the rate and the later button. */
        public Drawable primaryBackground;
        public Drawable secondaryBackground;
        public MainCallbacks.Listeners.PrimaryListener primaryListener;
        public MainCallbacks.Listeners.SecondaryListener secondaryListener;
        /** Days after install and launches before the first showing. */
        public int installDays;
        public int launchTimes;
        /** Launches and days between two showings. */
        public int remindLaunchTimes;
        public int remindDays;
        /** Whether back and a touch outside close the dialog. */
        public boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
