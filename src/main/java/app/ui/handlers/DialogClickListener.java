/*
 * Dialog button listener whose action is chosen by the constructor. Built from
 * CalculatorHistoryActivity (kind 0), it wipes stored calculator history and empties the
 * activity's list adapter. Built from any other Context (kind 1), it copies a fixed id to the
 * clipboard, shows a toast and tries to open another app's launcher screen. The which argument is
 * ignored, so any button this is attached to triggers the same action.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.belletor.supercalculator.ui.activity.CalculatorHistoryActivity;

import java.util.ArrayList;

import org.litepal.LitePal;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(CalculatorHistoryActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    /**
     * Overload resolution picks the activity constructor only when the argument's static type is
     * CalculatorHistoryActivity. A history activity passed as a plain Context gets kind 1.
     */
    public DialogClickListener(Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                CalculatorHistoryActivity activity = (CalculatorHistoryActivity) this.target;
                // Dialog 确定点击事件 删除数据库中的所有数据 并刷新界面
                // 删除历史
                LitePal.deleteAll(CalculatorHistoryItem.class, "");
                // 刷新界面
                activity.adapter.groupList = new ArrayList<>();
                // Both lists are replaced before notifyDataSetChanged, so the redraw reads empty
                // data rather than the deleted rows.
                activity.adapter.childList = new ArrayList<>();
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                Context context = (Context) this.target;
                // 复制微信号
                final ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The ClipData label is null, and the copied text is the fixed string literal.
                ClipData clip = ClipData.newPlainText(null, "example_service_id");
                cmb.setPrimaryClip(clip);
                if (cmb.hasPrimaryClip()) {
                    //获取剪切板的内容
                    ClipData cd = cmb.getPrimaryClip();
                    ClipData.Item item = cd.getItemAt(0);
                    item.getText();
                }
                Toast.makeText(context, "已复制微信号，打开微信添加客服", Toast.LENGTH_SHORT).show();
                // Explicit component intent for another app's launcher activity.
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. If that
                // app is absent, startActivity throws ActivityNotFoundException, which is only
                // logged, and the toast has already been shown.
                try {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached whether or not the launch succeeded, because the exception is swallowed
                // above.
                dialog.dismiss();
                break;
        }
    }
}
