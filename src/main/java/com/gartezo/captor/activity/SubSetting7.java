/*
 * Lets the user choose a language for the currently selected host and apply it. On creation the
 * layout's radio buttons are bound, a database helper is opened, and the host whose id the
 * application object holds is loaded so that its stored language pre-checks the matching button.
 * Pressing OK reloads that host, writes the chosen language into its database row, sets the
 * app-wide language type, texts a set-language command to the host's number and saves the type to
 * preferences. Back simply finishes the screen. The database helper lives from initData until
 * onDestroy closes it.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrotor.Const.Const;
import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.Command.Language;
import com.telrotor.smscmd.ContentUtil;

import org.gartezo.language.LanguageUtil;

/**
 * Handles its own button clicks, so both OK and back are routed through onClick by view id.
 */
public class SubSetting7 extends Activity implements View.OnClickListener{
    TextView tv_title;
    RadioGroup rGroup;
    /**
     * Each button is tied to its language by the layout id assigned in initData, not by its
     * position in the group; for example rdb14 is the China option and rdb1 is English.
     */
    RadioButton rdb_Enligsh;
    RadioButton rdb_French;
    RadioButton rdb_China;
    RadioButton rdb_Danish;
    RadioButton rdb_Russian;
    RadioButton rdb_Nederlands;
    RadioButton rdb_Italiano;
    RadioButton rdb_Swedish;
    RadioButton rdb_German;
    RadioButton rdb_Spanish;
    RadioButton rdb_Finnish;
    RadioButton rdb_Norwegian;
    RadioButton rdb_Portuguese;
    RadioButton rdb_Polish;

    Button btn_back;
    /**
     * Opened in initData and closed in onDestroy; every host read and write on this screen goes
     * through it.
     */
    BSystemDB bdb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_setting7);
        // Must run after setContentView, because every findViewById lookup in it needs the
        // inflated layout.
        initData();
    }

    void initData(){
        tv_title=(TextView)findViewById(R.id.tv_title);
        rGroup=(RadioGroup)findViewById(R.id.grouplanguage);
        rdb_China=(RadioButton)findViewById(R.id.rdb14);
        rdb_Enligsh=(RadioButton)findViewById(R.id.rdb1);
        rdb_French=(RadioButton)findViewById(R.id.rdb2);
        rdb_Russian=(RadioButton)findViewById(R.id.rdb3);
        rdb_Danish=(RadioButton)findViewById(R.id.rdb4);
        rdb_Nederlands = (RadioButton)findViewById(R.id.rdb5);
        rdb_Italiano=(RadioButton)findViewById(R.id.rdb6);
        rdb_Swedish=(RadioButton)findViewById(R.id.rdb7);
        rdb_German=(RadioButton)findViewById(R.id.rdb8);
        rdb_Spanish=(RadioButton)findViewById(R.id.rdb9);
        rdb_Finnish=(RadioButton)findViewById(R.id.rdb10);
        rdb_Norwegian=(RadioButton)findViewById(R.id.rdb11);
        rdb_Portuguese=(RadioButton)findViewById(R.id.rdb12);
        rdb_Polish=(RadioButton)findViewById(R.id.rdb13);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        btn_back=(Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // Created before the next line because getMHost queries through this field; swapping the
        // two would call QueryHostById on a null field.
        bdb=new BSystemDB(this);
        // Pre-checks the button for the host's stored language, so the screen opens on the current
        // setting.
        SetLanguage(getMHost());
    }

    /**
     * Applies whichever language button is checked to the given host. Each branch changes the
     * HostInfo in memory, persists it with UpdateHost, sets the global language type and sends the
     * SMS command to the host number. The branches are independent ifs, so each checked button
     * runs its own branch. When nothing is checked, no row is written and no SMS goes out, but the
     * preference below is still saved with the existing language type.
     */
    void PostLanguage(HostInfo hostinfo){
        if(rdb_China.isChecked()){
            hostinfo.setLanguage(Language.China.toString());
            bdb.UpdateHost(hostinfo);
            LanguageUtil.setLanguage_type(Const.ZH_LANGUAGE);
            // The SMS body comes from Command.SetLanguage with the same enum value whose string
            // was just stored in the host row.
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.China));
        }
        if(rdb_Enligsh.isChecked()){
            hostinfo.setLanguage(Language.English.toString());
            bdb.UpdateHost(hostinfo);
            LanguageUtil.setLanguage_type(Const.US_LANGUAGE);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.English));
        }
        if(rdb_French.isChecked()){
            LanguageUtil.setLanguage_type(Const.FR_LANGUAGE);
            hostinfo.setLanguage(Language.Francais.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.Francais));
        }
        if(rdb_Russian.isChecked()){
            // Russian is stored for the host, but the device is switched to English
            LanguageUtil.setLanguage_type(Const.US_LANGUAGE);
            hostinfo.setLanguage(Language.Russian.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.English));
        }
        if(rdb_Danish.isChecked()){
            LanguageUtil.setLanguage_type(Const.DK_LANGUAGE);
            hostinfo.setLanguage(Language.Danish.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.Danish));
        }
        if(rdb_Nederlands.isChecked()){
            LanguageUtil.setLanguage_type(Const.NL_LANGUAGE);
            hostinfo.setLanguage(Language.Nederlands.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.Nederlands));
        }
        if(rdb_Italiano.isChecked()){
            LanguageUtil.setLanguage_type(Const.IT_LANGUAGE);
            hostinfo.setLanguage(Language.Italiano.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.Italiano));
        }
        if(rdb_Spanish.isChecked()){
            LanguageUtil.setLanguage_type(Const.ES_LANGUAGE);
            hostinfo.setLanguage(Language.Spanish.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.Spanish));
        }
        if(rdb_German.isChecked()){
            LanguageUtil.setLanguage_type(Const.DE_LANGUAGE);
            hostinfo.setLanguage(Language.German.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(),hostinfo.getHost_number(),Command.SetLanguage(Language.German));
        }
        if(rdb_Swedish.isChecked()){
            LanguageUtil.setLanguage_type(Const.SE_LANGUAGE);
            hostinfo.setLanguage(Language.Swedish.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(), hostinfo.getHost_number(), Command.SetLanguage(Language.Swedish));
        }
        if(rdb_Finnish.isChecked()){
            LanguageUtil.setLanguage_type(Const.FI_LANGUAGE);
            hostinfo.setLanguage(Language.Finnish.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(), hostinfo.getHost_number(), Command.SetLanguage(Language.Finnish));
        }
        if(rdb_Norwegian.isChecked()){
            LanguageUtil.setLanguage_type(Const.NO_LANGUAGE);
            hostinfo.setLanguage(Language.Norwegian.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(), hostinfo.getHost_number(), Command.SetLanguage(Language.Norwegian));
        }
        if(rdb_Portuguese.isChecked()){
            // Portuguese and Polish use codes 15 and 16, not the next free numbers after 11.
            LanguageUtil.setLanguage_type(Const.PU_LANGUAGE);
            hostinfo.setLanguage(Language.Portuguese.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(), hostinfo.getHost_number(), Command.SetLanguage(Language.Portuguese));
        }
        if(rdb_Polish.isChecked()){
            LanguageUtil.setLanguage_type(Const.PO_LANGUAGE);
            hostinfo.setLanguage(Language.Polish.toString());
            bdb.UpdateHost(hostinfo);
            ContentUtil.sendSmsWithBody(getApplicationContext(), hostinfo.getHost_number(), Command.SetLanguage(Language.Polish));
        }
        
        // Runs after all the branches, so the stored value is the type just set. The int becomes a
        // string by concatenation with "", so a type of 3 is stored as "3".
        TelroTorPreference.save(this,"Language_Lable","languagetype",LanguageUtil.getLanguage_type()+"");


        LanguageUtil.getLanguage(this);

    }
    /**
     * Checks the single button whose enum string equals the host's stored language, using the same
     * toString values that PostLanguage writes. Every value PostLanguage can store therefore maps
     * back to a button. A null or unrecognised value leaves this method checking nothing.
     */
    void SetLanguage(HostInfo hostinfo){
        if(hostinfo.getLanguage()!=null){
            String language=hostinfo.getLanguage();
            if(language.equals(Language.China.toString())){
                rdb_China.setChecked(true);
            }
            else if(language.equals(Language.English.toString())){
                rdb_Enligsh.setChecked(true);
            }
            else if(language.equals(Language.Francais.toString())){
                rdb_French.setChecked(true);
            }
            else if(language.equals(Language.Russian.toString())){
                // A host saved as Russian reopens with the Russian button checked, even though the
                // SMS sent for that choice carried the English command.
                rdb_Russian.setChecked(true);
            }
            else if(language.equals(Language.Danish.toString())){
                rdb_Danish.setChecked(true);
            }
            else if(language.equals(Language.Nederlands.toString())){
                rdb_Nederlands.setChecked(true);
            }
            else if(language.equals(Language.Italiano.toString())){
                rdb_Italiano.setChecked(true);
            }
            else if(language.equals(Language.Swedish.toString())){
                rdb_Swedish.setChecked(true);
            }
            else if(language.equals(Language.German.toString())){
                rdb_German.setChecked(true);
            }
            else if(language.equals(Language.Spanish.toString())){
                rdb_Spanish.setChecked(true);
            }
            else if(language.equals(Language.Finnish.toString())){
                rdb_Finnish.setChecked(true);
            }
            else if(language.equals(Language.Norwegian.toString())){
                rdb_Norwegian.setChecked(true);
            }
            else if(language.equals(Language.Portuguese.toString())){
                rdb_Portuguese.setChecked(true);
            }
            else if(language.equals(Language.Polish.toString())){
                rdb_Polish.setChecked(true);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id falls to the default and is ignored.
        switch (view.getId()){
            case R.id.btn_ok:
                // Fetches the host again instead of reusing the one loaded in initData, so the
                // update starts from the current database row.
                PostLanguage(getMHost());
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // bdb is only assigned in initData, so this check avoids calling Close on null if that
        // assignment never happened.
        if(bdb!=null){
            bdb.Close();
        }
        super.onDestroy();
    }
    /**
     * Returns false for every key, so this listener never consumes an event.
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Returning false leaves the back key to the dialog's normal handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    }
                    break;
            }
            return false;
        }
    };
    /**
     * Reads the selected host id from the application object on every call and loads that row
     * through bdb. The cast requires the application class to be MyApp, and bdb must already be
     * created, which initData ensures before its first call.
     */
    HostInfo getMHost(){
        MyApp app= (MyApp) getApplication();
        HostInfo hostinfo=bdb.QueryHostById(app.m_HostId);
        return hostinfo;
    }
}
