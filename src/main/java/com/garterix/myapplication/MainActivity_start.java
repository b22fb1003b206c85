/*
 * An Android start screen that lets the user pick one of twelve interface languages from a flag
 * spinner and relabels six text views to match. The choice is stored as a one-letter code in the
 * "myPrefs" preferences file, read back in onCreate to restore both the labels and the spinner
 * position, and kept in languageCode for the other handlers. The same field decides the wording of
 * the exit dialog that onBackPressed shows, and text1's handler passes it on to MainActivity2.
 * Other taps open the favorites and main activities, a share chooser, or store pages. A separate
 * preferences file records whether the one-time language notice has been acknowledged.
 */
package com.garterix.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.kinda.alert.KAlertDialog;

public class MainActivity_start extends AppCompatActivity {
    /**
     * One-letter language code from "a" to "l", shared by onCreate, the spinner handler,
     * onBackPressed and text1's click handler. The letters follow spinner positions in order: "a"
     * is position 0 (English), "d" is position 3 (Italiano), "l" is position 11. It starts empty
     * and is replaced in onCreate by the stored value.
     */
    String languageCode = "";
/*language exit*/
    String dialogTitle = "";
    /**
     * The four dialog strings are fields rather than locals, so when languageCode matches no
     * branch in onBackPressed they keep whatever they last held, which is the empty string until
     * some branch has matched once.
     */
    String dialogContent = "";
    String dialogCancelLabel = "";
    String dialogConfirmLabel = "";

    /**
     * The six labels are set in two separate places: the restore branches in onCreate and the
     * spinner handler. A new language needs entries in both, and in onBackPressed too, or it will
     * show stale text.
     */
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    /**
     * startTile and favoriteTile open other activities in this app, while appTile1 to appTile5
     * open store pages.
     */
    RelativeLayout startTile;
    RelativeLayout appTile1;
    RelativeLayout appTile2;
    RelativeLayout appTile3;
    RelativeLayout appTile4;
    RelativeLayout appTile5;
    RelativeLayout favoriteTile;
    /**
     * Order matters here: position N must match setSelection(N) in onCreate, and the spinner
     * handler compares each entry against a literal. Renaming an entry without changing the
     * matching literal in onItemSelected means choosing it changes nothing.
     */
    String countryNames[] = {"English", "العربية", "Français", "Italiano","Español", "Deutsch", "Türkçe", "日本語" ,"Nederlands","Русский","हिन्दी","托盘"};
    /**
     * Holds twelve entries, the same count as countryNames. Both arrays go together to
     * CustomAdapter_flag, and the spinner shows one row per index.
     */
    int flags[] = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d,R.drawable.e, R.drawable.f,R.drawable.g, R.drawable.h, R.drawable.i,R.drawable.j, R.drawable.k, R.drawable.l};
    /**
     * Does not call super, so the back key never closes the screen by itself. Only the dialog's
     * cancel button finishes the activity. For example, with languageCode "c" the French branch
     * fills the four fields, and the cancel button reads "quitter".
     */
    @Override
    public void onBackPressed() {
/*exit*/
        if (languageCode.equals("a")) {
            dialogTitle = "Do you want to exit";
            dialogContent = "If you like the app, don't forget to rate and share it with your friends. You can also suggest  ideas that may contribute to the quality of the application with all our thanks .";
            dialogCancelLabel = "Exit";
            dialogConfirmLabel = "Rate";
        } else if  (languageCode.equals("b")) {
            dialogTitle = "تريد الخروج";
            dialogContent = "إذا أعجبك التطبيق، لا تنسَ تقييمه ومشاركته مع أصدقائك. يمكنك أيضا تقديم مقترحات من شأنها أن تساهم في جودة المحتوى مع كامل الشكر";
            dialogCancelLabel = "خروج";
            dialogConfirmLabel = "تقييم";
        } else if  (languageCode.equals("c")) {
            dialogTitle = "Voulez-vous sortir";
            dialogContent = "Si vous aimez l'application, n'oubliez pas de la noter et de la partager avec vos amis et de suggérer des idées qui pourraient contribuer à la qualité du contenu avec tous nos remerciements .";
            dialogCancelLabel = "quitter";
            dialogConfirmLabel = "évaluer";
        }  else if  (languageCode.equals("d")) {
            dialogTitle = "vuoi uscire dall'app";
            dialogContent = "Se ti piace l'app, non dimenticare di votare e condividerla con i tuoi amici e suggerire idee che potrebbero contribuire alla qualità dei contenuti grazie a noi.";
            dialogCancelLabel = "Uscita";
            dialogConfirmLabel = "Vota";
        } else if  (languageCode.equals("e")) {
            dialogTitle = "quieres salir de la aplicación";
            dialogContent = "Si te gusta la aplicación, no olvides calificarla y compartirla con tus amigos y sugerir ideas que podrían contribuir a la calidad del contenido con nuestro agradecimiento.";
            dialogCancelLabel = "salir";
            dialogConfirmLabel = "nota";
        }else if  (languageCode.equals("f")) {
            dialogTitle = "Möchten Sie die Anwendung schließen";
            dialogContent = "Wenn Ihnen die App gefällt, vergessen Sie nicht, sie zu bewerten und mit Ihren Freunden zu teilen und Ideen vorzuschlagen, die zur Qualität der Inhalte beitragen könnten ,vielen dank";
            dialogCancelLabel = "rausgehen";
            dialogConfirmLabel = "Bewertung";
        }else if  (languageCode.equals("g")) {
            dialogTitle = "Uygulamayı kapatmak istiyorsun";
            dialogContent = "Uygulamayı isterseniz, oranı ve arkadaşlarınızla paylaşmayı unutmayın. Ayrıca, uygulamanın kalitesine katkıda bulunabilecek fikirler de önerebilirsiniz.";
            dialogCancelLabel = "çıkış";
            dialogConfirmLabel = "değerlendirme";
        }else if  (languageCode.equals("h")) {
            dialogTitle = "アプリケーションを閉じますか";
            dialogContent = "アプリが気に入ったら、評価して友達と共有することを忘れないでください。アプリの品質に貢献できるアイデアを提案することもできます。";
            dialogCancelLabel = "出口";
            dialogConfirmLabel = "評価";
        }else if  (languageCode.equals("i")) {
            dialogTitle = "Wilt u de applicatie sluiten";
            dialogContent = "Als je de app leuk vindt, vergeet dan niet om hem te beoordelen en te delen met je vrienden. U kunt ook ideeën aandragen die kunnen bijdragen aan de kwaliteit van de applicatie";
            dialogCancelLabel = "Uitgang";
            dialogConfirmLabel = "beoordeling";
        }else if  (languageCode.equals("j")) {
            dialogTitle = "Вы хотите закрыть приложение";
            dialogContent = "Если вам нравится приложение, не забудьте оценить его и поделиться им с друзьями. Вы также можете предложить идеи, которые могут способствовать повышению качества приложения.";
            dialogCancelLabel = "выход";
            dialogConfirmLabel = "рейтинг";
        }else if  (languageCode.equals("k")) {
            dialogTitle = "क्या आप एप्लिकेशन को बंद करना चाहते हैं";
            dialogContent = "यदि आपको ऐप पसंद है, तो इसे रेट करें और अपने दोस्तों के साथ साझा न करें। आप उन विचारों को भी सुझा सकते हैं जो आवेदन की गुणवत्ता में योगदान कर सकते हैं";
            dialogCancelLabel = "बाहर जा रहे हैं";
            dialogConfirmLabel = "रेटिंग";
        }else if  (languageCode.equals("l")) {
            dialogTitle = "您要关闭该应用程序吗";
            dialogContent = "如果您喜欢该应用，请对其评分，不要与您的朋友分享。您还可以提出有助于提高应用程序质量的想法";
            dialogCancelLabel = "出口";
            dialogConfirmLabel = "评价";
        }
        // Builds the exit dialog from the four fields just set. The cancel button carries the exit
        // label and closes the screen, while the confirm button carries the rating label and opens
        // the store.
        new KAlertDialog(MainActivity_start.this, 4)
                .setTitleText(dialogTitle)
                .setContentText(dialogContent)
                .setCustomImage(R.drawable.exit)
                .setCancelText(dialogCancelLabel)
                .setConfirmText(dialogConfirmLabel)
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sweetAlertDialog) {
                        // Opens this app's own store listing through a market: URI. The dialog is
                        // neither dismissed nor finished here, so after returning from the store
                        // the user sees it again.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Chemin de l'app dans google play store
                        intent.setData(Uri.parse("market://details?id=com.garterix.myapplication"));
                        // resolveActivity returns null when no installed app handles the URI.
                        // Without this check, startActivity would throw ActivityNotFoundException,
                        // and pressing the button would crash instead of doing nothing.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                })
                .setCancelClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sDialog) {
                        // The dialog is cancelled before finish() so its window is removed before
                        // the activity that owns it is torn down.
                        sDialog.cancel();
                        finish();
                    }
                })
                .show();

    }



    /**
     * The steps run in a set order: inflate the layout, hide the action bar, read the stored code,
     * attach the spinner adapter, bind views, apply the stored language, attach listeners, and
     * finally show the notice if needed. Views must be bound before the language branches call
     * setText, and the adapter must be set before setSelection picks a position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);

/*ce code pour faire disparaitre l action bar de cette activity*/
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, so the hide
        // calls run only when there is one.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.hide();
        }



/*spinner*/
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Reads the same file and key that savePrefsData writes. With nothing saved yet the
        // default "" matches none of the branches below: the labels keep their layout text and the
        // spinner stays on its first item.
        languageCode = prefs.getString("isIntroOpnend","");
        /* Get the spinner */
        Spinner spin = findViewById(R.id.key_lang);


        // The adapter receives the flags and the names, so spinner position N shows entry N of
        // both arrays. That is the same N the language letters map to.
        CustomAdapter_flag customAdapter = new CustomAdapter_flag(getApplicationContext(), flags, countryNames);
        spin.setAdapter(customAdapter);

/*text*/
        text1 = this.findViewById(R.id.t7);
        // Only text1, text2 and text3 get click handlers below. text4, text5 and text6 only
        // display localized labels.
        text2 = this.findViewById(R.id.t8);
        text3 = this.findViewById(R.id.t9);
        text4 = this.findViewById(R.id.t2);
        text5 = this.findViewById(R.id.t6);
        text6 = this.findViewById(R.id.t_favorite);
/*button*/
        startTile = this.findViewById(R.id.cameId);
        appTile1 = this.findViewById(R.id.relative1);
        appTile2 = this.findViewById(R.id.relative2);
        appTile3 = this.findViewById(R.id.relative3);
        appTile4 = this.findViewById(R.id.relative4);
        appTile5 = this.findViewById(R.id.relative5);
        favoriteTile = this.findViewById(R.id.cameId_favorite);
        /*la detection du langue*/
        if (languageCode== null) {
            // A null code is treated the same as "a", English at position 0.
            spin.setSelection(0);
            languageCode = "a";
            text1.setText("highest frequency");
            text2.setText("share App");
            text3.setText("Other Apps");
            text4.setText("Start");
            text5.setText("Apps For You");
            text6.setText("favorite");}

        else if (languageCode.equals("a")) {
            /*garder language choice */
            spin.setSelection(0);
            // Each restore branch selects the spinner position that matches the stored letter and
            // writes the same letter back into the field. For example, a stored "l" selects
            // position 11 and applies the labels from that branch.
            languageCode = "a";
            text1.setText("highest frequency");
            text2.setText("share App");
            text3.setText("Other Apps");
            text4.setText("Start");
            text5.setText("Apps For You");
            text6.setText("favorite");

        } else if  (languageCode.equals("b")) {
            /*garder language choice */
            spin.setSelection(1);
            languageCode = "b";
            text1.setText("أقوى الترددات");
            text2.setText("إرسال التطبيق");
            text3.setText("تطبيقات أخرى");
            text4.setText("إبدأ");
            text5.setText("تطبيقات لك");
            text6.setText("المفضلة");


        } else if  (languageCode.equals("c")) {
            /*garder language choice */
            spin.setSelection(2);
            languageCode = "c";
            text1.setText("la fréquence la plus forte");
            text2.setText("partager");
            text3.setText("Autres apps");
            text4.setText("Commencez");
            text5.setText("Applications Pour Toi");
            text6.setText("favoris");

        } else if  (languageCode.equals("d")) {
            /*garder language choice */
            spin.setSelection(3);
            languageCode = "d";
            text1.setText("la più alta frequenza");
            text2.setText("Condividi app");
            text3.setText("altre applicazioni");
            text4.setText("Inizio");
            text5.setText("Applicazioni per te");
            text6.setText("preferito");

        }else if (languageCode.equals("e")) {
            /*garder language choice */
            spin.setSelection(4);
            languageCode = "e";
            text1.setText("la frecuencia más alta");
            text2.setText("compartir aplicación");
            text3.setText("otras aplicaciones");
            text4.setText("comienzo");
            text5.setText("Apps para ti");
            text6.setText("favorito");

        }else if (languageCode.equals("f")) {
            /*garder language choice */
            spin.setSelection(5);
            languageCode = "f";
            text1.setText("die höchste Frequenz");
            text2.setText("Anwendung teilen");
            text3.setText("andere Anwendungen");
            text4.setText("Start");
            text5.setText("Apps für Sie");
            text6.setText("Lieblings");

        }else if (languageCode.equals("g")) {
            /*garder language choice */
            spin.setSelection(6);
            languageCode = "g";
            text1.setText("en yüksek frekans");
            text2.setText("Uygulamayı paylaş");
            text3.setText("diğer uygulamalar");
            text4.setText("Başlat");
            text5.setText("Sizin için uygulamalar");
            text6.setText("favori");

        }else if (languageCode.equals("h")) {
            /*garder language choice */
            spin.setSelection(7);
            languageCode = "h";
            text1.setText("最高頻度");
            text2.setText("アプリを共有する");
            text3.setText("他のアプリ");
            text4.setText("開始");
            text5.setText("あなたのためのアプリケーション");
            text6.setText("好きな");

        }else if (languageCode.equals("i")) {
            /*garder language choice */
            spin.setSelection(8);
            languageCode = "i";
            text1.setText("de hoogste frequentie");
            text2.setText("Deel de app");
            text3.setText("Andere applicaties");
            text4.setText("begin");
            text5.setText("Toepassingen voor jou");
            text6.setText("Favoriete");

        }else if (languageCode.equals("j")) {
            /*garder language choice */
            spin.setSelection(9);
            languageCode = "j";
            text1.setText("самая высокая частота");
            text2.setText("Поделиться приложением");
            text3.setText("Другие приложения");
            text4.setText("Начните");
            text5.setText("Приложения для вас");
            text6.setText("любимец");

        }else if (languageCode.equals("k")) {
            /*garder language choice */
            spin.setSelection(10);
            languageCode = "k";
            text1.setText("उच्चतम आवृत्ति");
            text2.setText("ऐप शेयर करें");
            text3.setText("अन्य अनुप्रयोगों");
            text4.setText("शुरू");
            text5.setText("आपके लिए ऐप");
            text6.setText("पसंदीदा");

        }else if (languageCode.equals("l")) {
            /*garder language choice */
            spin.setSelection(11);
            languageCode = "l";
            text1.setText("最高频率");
            text2.setText("分享申请");
            text3.setText("其他应用");
            text4.setText("开始");
            text5.setText("这个程序是给你的");
            text6.setText("喜爱");

        }

/*listener*/
        text1.setOnClickListener(new View.OnClickListener() {
            // languageCode is read when the tap happens, not when the listener is created. The
            // "lll" extra therefore carries the latest spinner choice, for example "e" after
            // picking Español.
            @Override
            public void onClick(View v) {
                // The flag is set before startActivity, and the zoom transition is applied right
                // after it.
                Intent i = new Intent(MainActivity_start.this, MainActivity2.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("lll", languageCode);
                startActivity(i);
                Animatoo.animateZoom(MainActivity_start.this);


            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Sends fixed plain-text subject and body extras through ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Here is the share content body");
                sendIntent.setType("text/plain");
                // Wrapping the intent in createChooser shows the app picker, titled "Send by", on
                // every tap instead of going straight to a remembered default app.
                startActivity(Intent.createChooser(sendIntent, "Send by"));
            }
        });

        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a developer page over https, behind the same resolveActivity guard as the
                // store links.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        startTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with no language extra, unlike text1's handler, and slides to
                // the left afterwards.
                Intent i = new Intent(MainActivity_start.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                Animatoo.animateSlideLeft(MainActivity_start.this);
            }
        });
        // appTile1 to appTile5 each open the store page of a different package, with the same
        // resolveActivity guard as above.
        appTile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Chemin de l'app dans google play store
                intent.setData(Uri.parse("market://details?id=com.nilesatfrequencydzf.myapplication"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            }
        });
        appTile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Chemin de l'app dans google play store
                intent.setData(Uri.parse("market://details?id=com.astrafrequencydzf.myapplication"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        appTile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Chemin de l'app dans google play store
                intent.setData(Uri.parse("market://details?id=com.hotbirdfrequencydzf.myapplication"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        appTile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Chemin de l'app dans google play store
                intent.setData(Uri.parse("market://details?id=com.astra28frequencydz.myapplication"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        appTile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Chemin de l'app dans google play store
                intent.setData(Uri.parse("market://details?id=com.turksatfrequencydzf.myapplication"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // Maps the spinner position to a name and then to a letter. For example, position 4 gives
        // countryNames[4] "Español", which saves "e" and applies the Spanish labels. Android also
        // reports the spinner's initial selection here after layout, so the position restored in
        // onCreate passes through this handler and is saved again.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
/*spinner*/
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                /*English ---------------------------------------------------*/
                if (countryNames[position].equals("English")) {
                    // Each branch saves the code before relabeling, so the next onCreate restores
                    // this choice even if the screen is left at once.
                    savePrefsData("a");
                    // Updating the field keeps onBackPressed and text1's handler in step with the
                    // spinner without another preferences read.
                    languageCode = "a";
                    /*mytext*/
                    text1.setText("The highest frequency");
                    text2.setText("share App");
                    text3.setText("Other Apps");
                    text4.setText("Start");
                    text5.setText("Apps For You");
                    text6.setText("favorite");
                }
                /*العربية ---------------------------------------------------*/
                else if  (countryNames[position].equals("العربية")) {
                    savePrefsData("b");
                    languageCode = "b";
                    /*mytext*/
                    text1.setText("أقوى الترددات");
                    text2.setText("إرسال التطبيق");
                    text3.setText("تطبيقات أخرى");
                    text4.setText("إبدأ");
                    text5.setText("تطبيقات لك");
                    text6.setText("المفضلة");
                }
                /*Français ---------------------------------------------------*/
                else if  (countryNames[position].equals("Français")) {
                    savePrefsData("c");
                    languageCode = "c";
                    /*mytext*/
                    text1.setText("la fréquence la plus forte");
                    text2.setText("partager");
                    text3.setText("Autres apps");
                    text4.setText("Commencez");
                    text5.setText("Applications Pour Toi");
                    text6.setText("favoris");
                }

                /*Italiano ---------------------------------------------------*/
                else if  (countryNames[position].equals("Italiano")) {
                    savePrefsData("d");
                    languageCode = "d";
                    /*mytext*/
                    text1.setText("la più alta frequenza");
                    text2.setText("Condividi app");
                    text3.setText("altre applicazioni");
                    text4.setText("Inizio");
                    text5.setText("Applicazioni per te");
                    text6.setText("preferito");
                }
                /*Español ---------------------------------------------------*/
                else if  (countryNames[position].equals("Español")) {
                    savePrefsData("e");
                    languageCode = "e";
                    /*mytext*/
                    text1.setText("la frecuencia más alta");
                    text2.setText("compartir aplicación");
                    text3.setText("otras aplicaciones");
                    text4.setText("comienzo");
                    text5.setText("Apps para ti");
                    text6.setText("favorito");
                }

                /*Deutsch ---------------------------------------------------*/
                else if  (countryNames[position].equals("Deutsch")) {
                    savePrefsData("f");
                    languageCode = "f";
                    /*mytext*/
                    text1.setText("die höchste Frequenz");
                    text2.setText("Anwendung teilen");
                    text3.setText("andere Anwendungen");
                    text4.setText("Start");
                    text5.setText("Apps für Sie");
                    text6.setText("Lieblings");
                }
                /*Türkçe ---------------------------------------------------*/
                else if  (countryNames[position].equals("Türkçe")) {
                    savePrefsData("g");
                    languageCode = "g";
                    /*mytext*/
                    text1.setText("en yüksek frekans");
                    text2.setText("Uygulamayı paylaş");
                    text3.setText("diğer uygulamalar");
                    text4.setText("Başlat");
                    text5.setText("Sizin için uygulamalar");
                    text6.setText("favori");
                }
                /*日本語 ---------------------------------------------------*/
                else if  (countryNames[position].equals("日本語")) {
                    savePrefsData("h");
                    languageCode = "h";
                    /*mytext*/
                    text1.setText("最高頻度");
                    text2.setText("アプリを共有する");
                    text3.setText("他のアプリ");
                    text4.setText("開始");
                    text5.setText("あなたのためのアプリケーション");
                    text6.setText("好きな");
                }
                /*Nederlands ---------------------------------------------------*/
                else if  (countryNames[position].equals("Nederlands")) {
                    savePrefsData("i");
                    languageCode = "i";
                    /*mytext*/
                    text1.setText("de hoogste frequentie");
                    text2.setText("Deel de app");
                    text3.setText("Andere applicaties");
                    text4.setText("begin");
                    text5.setText("Toepassingen voor jou");
                    text6.setText("Favoriete");
                }
                /*Русский ---------------------------------------------------*/
                else if  (countryNames[position].equals("Русский")) {
                savePrefsData("j");
                languageCode = "j";
                    /*mytext*/
                    text1.setText("самая высокая частота");
                    text2.setText("Поделиться приложением");
                    text3.setText("Другие приложения");
                    text4.setText("Начните");
                    text5.setText("Приложения для вас");
                    text6.setText("любимец");
            }

                /*हिन्दी ---------------------------------------------------*/
                else if  (countryNames[position].equals("हिन्दी")) {
                savePrefsData("k");
                languageCode = "k";
                    /*mytext*/
                    text1.setText("उच्चतम आवृत्ति");
                    text2.setText("ऐप शेयर करें");
                    text3.setText("अन्य अनुप्रयोगों");
                    text4.setText("शुरू");
                    text5.setText("आपके लिए ऐप");
                    text6.setText("पसंदीदा");
            }

                /*托盘 ---------------------------------------------------*/
                else if  (countryNames[position].equals("托盘")) {
                    savePrefsData("l");
                languageCode = "l";
                    /*mytext*/
                    text1.setText("最高频率");
                    text2.setText("分享申请");
                    text3.setText("其他应用");
                    text4.setText("开始");
                    text5.setText("这个程序是给你的");
                    text6.setText("喜爱");
            }

        }

            // With no item selected, both the stored code and the labels stay as they were.
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });



        // The notice appears while the "is" flag in the "my" file is false, which is the case on
        // first launch. It keeps appearing on later launches until its Ok button has been pressed.
        if (!isLanguageNoticeSeen()) {



            /*methode languele*/

            showLanguageNotice();


        }




        // Opens the favorites activity and slides to the right, the opposite direction from
        // startTile.
        favoriteTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds FLAG_ACTIVITY_NEW_TASK, the same flag the other in-app navigation handlers
                // set.
                Intent i = new Intent(MainActivity_start.this, MainActivity_favorites.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                Animatoo.animateSlideRight(MainActivity_start.this);

            }
        });


    }
    /**
     * Writes the code to the same "myPrefs" file and "isIntroOpnend" key that onCreate reads. If
     * either name changes here but not there, the choice is lost on the next launch.
     */
    private void savePrefsData(String code) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("isIntroOpnend", code);
        // commit writes synchronously on the calling thread, which here is the UI thread inside
        // the spinner handler, and returns once the value is stored.
        editor.commit();
    }



    /**
     * Uses its own file, "my", separate from the language preferences, so clearing one leaves the
     * other untouched.
     */
    private boolean isLanguageNoticeSeen() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("my", MODE_PRIVATE);
        // The default false means a fresh install, or one whose "my" file has been cleared,
        // reports the notice as unseen.
        return pref.getBoolean("is", false);
        //"is" was the key string used to retrieve the variable
        //false is a default value in case if problems happens
    }


    /**
     * This marks the language notice as seen. It must use the same file name and key as
     * isLanguageNoticeSeen, or the notice will show on every launch.
     */
    private void setLanguageNoticeSeen() {
        // Opens the "my" file that isLanguageNoticeSeen reads.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("my", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();


        editor.putBoolean("is", true);//Storing boolean - true/false

        // Like savePrefsData, this uses commit, so the flag is stored before the dialog is
        // dismissed.
        editor.commit(); //commit the values


    }

    /*methode languele*/
    private void showLanguageNotice() {

        // Shows a one-button English-only notice with a custom image. It does not depend on
        // languageCode.
        new KAlertDialog(MainActivity_start.this, 4)
                .setTitleText("Language selection added")
                .setContentText("You can choose the language. and change it any time you want .")
                .setCustomImage(R.drawable.language)
                .setConfirmText("Ok")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sweetAlertDialog) {
                        // Only this handler writes the flag, so the notice is marked seen only
                        // when Ok is pressed.
                        setLanguageNoticeSeen();
                        // Closes the dialog with its animation after the flag is stored.
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();


    }
}
