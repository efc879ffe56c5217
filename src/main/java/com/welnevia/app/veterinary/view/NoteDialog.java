/*
 * Builds and shows a bottom-anchored dialog for writing a note about the item at a given position.
 * setNoteDialog inflates the layout, finds the views, fills in any existing text, wires the
 * listeners and shows the dialog. Submitting a non-empty note posts a NoteInfo on the default
 * EventBus and dismisses the dialog. A character counter in the form length/300 is kept up to date
 * as the user types.
 */
package com.welnevia.app.veterinary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.mode.NoteInfo;

import org.greenrobot.eventbus.EventBus;

public class NoteDialog {
    private Dialog dialog; //弹窗布局
    private View view; //弹窗中的view
    private EditText note; //笔记输入框
    private TextView submit; //标记笔记按钮
    private TextView numText; //字数的文字变化控件
    private TipsToast toast;

    /**
     * Each call creates a new Dialog and view, replacing the fields; findView must run first
     * because the later steps use the views it finds.
     */
    public void setNoteDialog(Context context, final int pos, String text){
        dialog = new Dialog(context, R.style.MyDialogStyle);//dialog的布局
        view = View.inflate(context, R.layout.note_dialog, null);//在dialog中要显示的view

        findView();
        if(text!=null) {
            note.setText(text);
            note.setSelection(text.length());
            // The counter is set here by hand because the text watcher is only added afterwards in
            // viewOnclick, so this setText does not reach it; with null text the counter keeps the
            // layout's own text.
            String s = text.length()+"/300";
            setText(s,text.length());
        }
        viewOnclick(context,pos);

        dialog.setContentView(view);//传入布局
        dialog.setCanceledOnTouchOutside(true);//触摸空白处消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//设置dialog的宽高
        //设置大小和位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//默认沉底
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    private void findView() {
        submit = (TextView) view.findViewById(R.id.dialog_submit);
        note = (EditText) view.findViewById(R.id.dialog_note);
        numText = (TextView) view.findViewById(R.id.dialog_num);
        note.setFocusable(true);
    }

    private void viewOnclick(final Context context, final int pos){
        //dialog点击标记笔记按钮监听器
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a note of only spaces counts as empty and shows the toast instead of
                // being posted.
                String noteString = note.getText().toString().trim();
                if(noteString.isEmpty()){
                    showToast(context);
                }else {
                    EventBus.getDefault().post(new NoteInfo(pos,noteString));
                    dialog.dismiss();//点击标记笔记直接消失
                }
            }
        });

        //dialog输入文字修改监听器
        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, unlike the trimmed check on submit.
                String string = s.toString().length()+"/300";
                setText(string,s.toString().length());
            }
        });
    }

    /**
     * Dismisses and drops the dialog; a second call does nothing because the field is then null.
     */
    public void setDialogNull(){
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showToast(Context context){
        // The toast is created on first use and reused for later empty submits.
        if (toast == null){
            toast = new TipsToast(context);
        }

        String text = "笔记不能为空!";
        toast.setText(text);
        toast.show();
    }

    private void setText(String text, int length){
        SpannableString sp=new SpannableString(text);
        //字数部分设为蓝色
        ForegroundColorSpan blueSp=new ForegroundColorSpan(Color.parseColor("#59A7F5"));

        // Styling covers only the digits of the length: for 42 the text is 42/300 and the spans
        // cover its first two characters.
        sp.setSpan(blueSp,0,String.valueOf(length).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //字数部分放大1.5倍
        sp.setSpan(new RelativeSizeSpan(1.5f),0,String.valueOf(length).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //把sp追加到tv里显示
        numText.setText(sp);
    }
}
