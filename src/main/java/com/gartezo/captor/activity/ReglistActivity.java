/*
 * Collects a user name and password and, when neither is blank after trimming, stores them through
 * TelroTorPreference under "account_number", then closes the screen. If either is blank it shows a
 * toast instead. init must run before listener, which attaches to the button init finds.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.data.TelroTorPreference;

public class ReglistActivity extends Activity {
    private Button register;
    private EditText UserName;
    private EditText Password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reglist);
        init();
        listener();
    }

    private void init() {
        UserName = (EditText) this.findViewById(R.id.username);
        Password = (EditText) this.findViewById(R.id.password);
        register = (Button) this.findViewById(R.id.register);
    }

    private void listener() {
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                saveUser();

            }

        });
    }

    /**
     * Trimming first means input of only spaces counts as empty and is never saved.
     */
    private void saveUser() {
        String name = UserName.getText().toString().trim();
        String passWord = Password.getText().toString().trim();
        if (name.length() != 0 && passWord.length() != 0) {
            TelroTorPreference.save(this, "account_number", name, passWord);
            Toast.makeText(this, R.string.account_success, Toast.LENGTH_SHORT)
                    .show();
            // The 500 ms delay leaves the success toast visible before finish() runs.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit();
                }
            }, 500);
        } else {
            Toast.makeText(this, R.string.account_password_no,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here, and the key is then also passed to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        finish();
    }
}
