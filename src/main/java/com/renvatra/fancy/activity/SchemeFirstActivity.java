/*
 * Receives a deep link and, when it carries a pay_id query parameter, copies its payment
 * parameters into an HtmlBean. It hands that bean to InitActivity and closes itself. The static
 * block loads the native library once, when the class is first loaded.
 */
package com.renvatra.fancy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.HtmlBean;

public class SchemeFirstActivity extends AppCompatActivity {
    static {
        System.loadLibrary("hellondk");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_first);
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Log.e("InitActivity", String.valueOf(intent.getData()));
        // Only intents with a scheme are read. A launch without one, or a link without pay_id,
        // just shows the layout and stays open.
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = intent.getData();
            String pay_id = uri.getQueryParameter("pay_id");
            if (!TextUtils.isEmpty(pay_id)) {
                String page = uri.getQueryParameter("page");
                String userid = uri.getQueryParameter("userid");
                String cost_pay_id = uri.getQueryParameter("cost_pay_id");
                String is_sub = uri.getQueryParameter("is_sub");
                String rule_id = uri.getQueryParameter("rule_id");
                String email = uri.getQueryParameter("email");
                String cb = uri.getQueryParameter("cb");
                HtmlBean htmlBean = new HtmlBean();
                htmlBean.setPage(page);
                htmlBean.setUserid(userid);
                // pay_id is stored as the bean's google_pay_id. The other parameters keep their
                // names and are null when absent from the link.
                htmlBean.setGoogle_pay_id(pay_id);
                htmlBean.setRule_id(rule_id);
                htmlBean.setCost_pay_id(cost_pay_id);
                htmlBean.setIs_sub(is_sub);
                htmlBean.setEmail(email);
                htmlBean.setCb(cb);
                Intent initIntent = new Intent(this, InitActivity.class);
                initIntent.putExtra("htmlBean", htmlBean);
                startActivity(initIntent);
                finish();
            }

        }

    }

}
