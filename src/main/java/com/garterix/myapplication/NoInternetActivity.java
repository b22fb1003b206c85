/*
 * Shows a full-screen notice that the device has no connection, with the title, message and button
 * text picked from a language code stored in the "myPrefs" preferences under the key
 * "isIntroOpnend". onCreate reads that code, fills three text fields, pushes them into the
 * layout's views, hides the action bar, and sets the button to start MainActivity and close this
 * screen. Because this screen is closed, pressing the button returns to the main flow instead of
 * stacking another copy of this activity.
 */
package com.garterix.myapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {

    TextView titleView;
    TextView messageView;
    /**
     * Filled by onCreate from the language branches, then copied once into the views; they are not
     * read again afterwards.
     */
    String titleText = "";
    String messageText = "";
    String buttonLabel = "";
    Button button;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        // Preferences are opened through the application context, so any code that opens "myPrefs"
        // in MODE_PRIVATE reads and writes the same file.
        SharedPreferences sharedPreferencesLang = this.getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // A missing key yields "", which matches no branch below, so all three texts stay empty
        // and the views show blank text.
        String theLang = sharedPreferencesLang.getString("isIntroOpnend", "");
        // Each single-letter code chooses one complete set of title, message and button label. The
        // \n inside titles splits them onto two lines in the TextView.
        if (theLang.equals("a")){
            titleText = "No\nConnection";
            messageText = "Please check your internet\nconnection and try again";
            buttonLabel = "RETRY";
        }else if(theLang.equals("b")){
            titleText = "غير متصل\nبالأنترنت";
            messageText = "تحقق من إتصالك بالأنترنت .ثم أعد المحاولة";
            buttonLabel = "موافق";
        }else if(theLang.equals("c")){
            titleText = "Non connecté\nà Internet";
            messageText = "Veuillez vérifier votre connexion Internet et réessayer";
            buttonLabel = "d'accord";
        }else if(theLang.equals("d")){
            titleText = "Non connesso\na Internet";
            messageText = "Per favore controlla la tua connessione Internet e prova di nuovo";
            buttonLabel = "d'accordo";
        }else if(theLang.equals("e")){
            titleText = "No conectado\na internet";
            messageText = "por favor revise su conexión a internet e intente nuevamente";
            buttonLabel = "acepto";
        }else if(theLang.equals("f")){
            titleText = "Nicht mit dem\nInternet verbunden";
            messageText = "Bitte überprüfen  Sie Ihre Internetverbindung und versuchen Sie es erneut";
            buttonLabel = "akzeptieren";
        }else if(theLang.equals("g")){
            titleText = "İnternete bağlı\ndeğil";
            messageText = "Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin";
            buttonLabel = "kabul etmek";
        }else if(theLang.equals("h")){
            titleText = "インターネットに接続されていません";
            messageText = "インターネット接続を確認して、もう一度お試しください";
            buttonLabel = "受け入れる";
        }else if(theLang.equals("i")){
            titleText = "Geen verbinding\nmet internet";
            messageText = "controleer de internetverbinding en probeer het opnieuw";
            buttonLabel = "Accepteren";
        }else if(theLang.equals("j")){
            titleText = "Не подключен\nк интернету";
            messageText = "пожалуйста, проверьте интернет-соединение и попробуйте снова";
            buttonLabel = "принимать";
        }else if(theLang.equals("k")){
            titleText = "इंटरनेट से जुड़ा नहीं है";
            messageText = "अपने इंटरनेट कनेक्शन की जाँच करें और पुन: प्रयास करें";
            buttonLabel = "अच्छी तरह से";
        }else if(theLang.equals("l")){
            titleText = "未连接到互联网";
            messageText = "请检查您的互联网连接，然后重试";
            buttonLabel = "接受";
        }
        // These lookups must come after setContentView, otherwise findViewById returns null and
        // the setText calls below throw.
        titleView = findViewById(R.id.textView_nointernet);
        messageView = findViewById(R.id.text_nointernet);
        button = findViewById(R.id.button3_nointernet);

        titleView.setText(titleText);
        messageView.setText(messageText);
        button.setText(buttonLabel);

        // The action bar can be null depending on the theme, hence the check. Hiding it leaves the
        // layout as the only visible content.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.hide();
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing right after starting MainActivity drops this screen from the back
                // stack, so Back from the main screen does not return here.
                Intent intent = new Intent(NoInternetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
