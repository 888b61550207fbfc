package app.ui.handlers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belletor.supercalculator.ui.activity.UnitDetailActivity;

public final class UnitDetailTouchListener implements View.OnTouchListener {

    public final UnitDetailActivity activity;

    public UnitDetailTouchListener(UnitDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Every touch event, including moves and lifts, focuses inputEdit and requests the soft
     * keyboard. Returning true consumes the event, so the touched view does no further handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 让 EditText 获取焦点并弹出键盘
        EditText editText = this.activity.binding.inputEdit;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        return true;
    }
}
