/*
 * Displays the help screen with a back icon and title in the shared header. Tapping the icon
 * finishes the activity; no other view is wired to the click handler.
 */
package daltavex.calmeria.mobile.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import daltavex.calmeria.baselib.base.BasicActivity;
import daltavex.calmeria.mobile.R;

public class HelpActivity extends BasicActivity implements View.OnClickListener {

    /**
     * 初始化界面
     */
    private void initViews() {
        ImageView imageView = findViewById(R.id.headerIcon);
        imageView.setImageResource(R.drawable.basic_back_gray128_icon);
        imageView.setOnClickListener(this);

        //导航标题
        TextView textView = findViewById(R.id.screenTitle);
        textView.setText("帮助中心");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerIcon: {
                finish();
            }
            break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help_main_layout);

        // initViews must follow setContentView, because findViewById looks up views in the layout
        // set there.
        initViews();


    }
}
