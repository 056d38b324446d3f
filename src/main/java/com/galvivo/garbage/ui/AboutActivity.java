/*
 * About screen shown inside the shared title layout: it sets the title and a fixed version text,
 * while the app-name view is bound but left unchanged.
 */
package com.galvivo.garbage.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.galvivo.garbage.R;

public class AboutActivity extends BaseTitleActivity {
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvAppName)
    TextView tvAppName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs inside setContentView, so tvVersion is set before the line below uses it.
        setContentView(R.layout.activity_about);
        setTitle("关于");
        tvVersion.setText(" 0.1.1");

    }
}
