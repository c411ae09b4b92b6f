// Stand-in for Meiqia's conversation screen: a plain page saying that customer service is a stand-in here.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Customer service stand-in: the Meiqia chat is not part of this build.");
        setContentView(text);
    }
}
