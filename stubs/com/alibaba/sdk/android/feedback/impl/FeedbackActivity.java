/*
 * Plain stand-in for the feedback SDK's screen: the back icon that FeedbackAPI was given, which
 * closes it, and a title.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(FeedbackAPI.backIcon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(back);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        layout.addView(title);
        setContentView(layout);
    }
}
