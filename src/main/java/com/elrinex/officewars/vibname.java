/*
 * Asks for a new character name and hands it back through gp.fname. A button click rereads the
 * EditText and checks three things in order: the text is not empty, gp.per_name does not already
 * hold it, and the whole text matches the character class in patternStr. The first failed check
 * shows a non-cancelable alert and returns, leaving the screen open for another try. A name that
 * passes all three is stored in gp.fname, and the activity finishes with RESULT_OK and an empty
 * Intent.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class vibname extends Activity implements OnClickListener {

    EditText  edt;

    Intent inent =new Intent();
    String name;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vibname);

        String custom_font ="fonts/dsbb.ttf";
        Typeface CF = Typeface.createFromAsset(getAssets(), custom_font);
        TextView txt1=(TextView)findViewById(R.id.textView1);
        txt1.setTypeface(CF);
        TextView txt2=(TextView)findViewById(R.id.button1);
        txt2.setTypeface(CF);
        edt = (EditText)findViewById(R.id.editText1);
        name=edt.getText().toString();

        Button button1 = (Button) findViewById(R.id.button1);
        button1.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Cleared before any check, so gp.fname holds a name only when this click passes all three
        // checks and finishes the activity.
        gp.fname="";
        name=edt.getText().toString();

        // Text made only of spaces passes this length test but fails the pattern below, since a
        // space is not in the class.
        if (name.length()>0){
            // The duplicate test runs before the pattern test, so a name already taken is reported
            // as taken even if it would fail the pattern.
            if (gp.per_name.contains(name)) { // нет ли уже такого имени
                AlertDialog.Builder builder_pi = new AlertDialog.Builder(this);
                builder_pi.setTitle("\u041e\u0449\u0438\u0431\u043e\u0447\u043a\u0430 \u0432\u044b\u0448\u043b\u0430 :(")
                        .setMessage("\u0422\u0430\u043a\u043e\u0439 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u0436 \u0443\u0436\u0435 \u0435\u0441\u0442\u044c")
                        .setIcon(R.drawable.alert)
                        .setCancelable(false)
                        .setNegativeButton("\u041e\u041a, \u043f\u043e\u043f\u0440\u0430\u0432\u043b\u044e",
                                new DialogInterface.OnClickListener() {
                                    // Only closes the alert; the typed text stays in the field for
                                    // correcting.
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert_pi = builder_pi.create();
                alert_pi.show();
                // Returning without finish keeps the activity open so the player can type again.
                return;
            }

            // matches() needs the entire string to fit, and + needs at least one character. For
            // example, "Ivan2" passes, while "Ivan 2" fails at the space.
            String patternStr = "[a-zA-Z\u0430-\u044f\u0410-\u042f\u0451\u04010-9]+";

            if (name.matches(patternStr)) {

                gp.fname=name; //присвоение/передача имени из формы
                // The Intent is empty; the caller gets the name from gp.fname.
                setResult(RESULT_OK, inent);
                finish();

            }else{
                AlertDialog.Builder builder_ns = new AlertDialog.Builder(vibname.this);
                builder_ns.setTitle("\u041e\u0449\u0438\u0431\u043e\u0447\u043a\u0430 \u0432\u044b\u0448\u043b\u0430 :(")
                        .setMessage("\u041d\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u0441\u0438\u043c\u0432\u043e\u043b\u044b \u0432 \u0438\u043c\u0435\u043d\u0438")
                        .setIcon(R.drawable.alert)
                        .setCancelable(false)
                        .setNegativeButton("\u041e\u041a, \u0438\u0441\u043f\u0440\u0430\u0432\u043b\u044e",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert_ns = builder_ns.create();
                alert_ns.show();
                return;
            }

        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(vibname.this);
            builder.setTitle("\u041e\u0449\u0438\u0431\u043e\u0447\u043a\u0430 \u0432\u044b\u0448\u043b\u0430 :(")
                    .setMessage("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0438\u043c\u044f")
                    .setIcon(R.drawable.alert)
                    .setCancelable(false)
                    .setNegativeButton("\u041e\u041a",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert_0 = builder.create();
            alert_0.show();
            return;
        }
    }
}
