/*
 * Runs a calculator screen that can appear over the lock screen. Digit, operator, discount and
 * delete buttons edit shared fields, and a TextView shows the formatted value. Digits build the
 * raw string preText; an operator press parses it into firstNum or secondNum, applies the pending
 * operator held in state to firstNum, then queues the new operator, so chains fold left into
 * firstNum. The symbol flag marks that an operator or discount was just pressed, so the next digit
 * starts a fresh entry instead of appending. A switch starts or stops ScreenService and may show
 * an interstitial ad; its position is saved in SharedPreferences on stop and restored on create.
 */
package com.welletro.lockscreencalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * All calculator state lives in instance fields shared by the anonymous listeners below; click
 * listeners run on the main thread, so the fields are read and written one handler at a time.
 */
public class MainActivity extends AppCompatActivity {

    //Global variable
    Switch lockScreenSwitch;
    /**
     * Each view field is null until findViewById() runs in onCreate, so setListener and the radio
     * listener must be registered after that call.
     */
    Button thirtyPercent, fortyPercent, fiftyPercent, sixtyPercent, changeSymbol, whatPercent, dot, buttonPercent,
            delKey, clearText, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, num00, num000,
            result, plus, minus, dividing, multiply;
    /**
     * text shows the formatted current value, guideText shows hints and warnings, and
     * stateTextView shows the pending operator sign.
     */
    TextView text, guideText, stateTextView;
    RadioGroup radioGroup;

    /**
     * Raw, unformatted characters of the operand being typed, with at most one '.' from the dot
     * button and an optional leading '-'. It stays null until the first digit or clear, and every
     * operator, discount and delete parses it. It is not overwritten with a computed result: after
     * 12 + 3 = it still reads 3 while firstNum holds 15.
     */
    String preText = null; // 1+1 = 2  => 1
    /**
     * Set from myFormatter, so it can be null after a failed parse.
     */
    String textFormatting; // string data 를 한국 표기법으로 바꿔주기 위한 변수
    /**
     * Only the five ids handled by the radio listener are ever stored here, and both formatter
     * switches match on exactly these strings.
     */
    String checkedRadio = "fourPointRadio"; // 선택된 소수점 자리수 라디오 버튼
    /**
     * Holds String.valueOf of the newest result, then its rounded and length-checked form, which
     * feeds myFormatter at the end of clickSymbol.
     */
    String resultText = null; //  1+ 1 = 2 => 2
    /**
     * Left operand and running total: each committed operator applies the pending state to it in
     * place, so 12, +, 3, = leaves 15 here. Discount buttons overwrite it as well.
     */
    double firstNum; // 1
    /**
     * Right operand, parsed from preText when an operator is pressed while another one is pending;
     * divided by 100 first if % was pressed.
     */
    double secondNum; // 1
    /**
     * Starts true so the first digit begins a fresh entry; the discount buttons also set it, so a
     * digit after a discount replaces the shown result instead of appending to it.
     */
    Boolean symbol = true; // 기호 입력 중 true, 숫자 입력 중 false
    /**
     * Consumed and reset by the next clickSymbol call, whether or not that call computes anything.
     */
    Boolean clickPercent = false; // % 버튼이 클릭되면 true
    /**
     * Reset whenever a new entry starts, on clear, and when delete falls back to 0.
     */
    Boolean isCheckedDot = false; // Dot(.)은 하나만 입력되야 해서 적용하는 변수, Dot이 입력되면 true, true 상태에서 버튼 클릭시 경고문 출력
    /**
     * Besides the four arithmetic signs it can hold "=" and "%?". Null or empty means nothing is
     * pending, which makes the next operator store the entry as firstNum instead of computing.
     */
    String state = null; // 마지막으로 입력된 연산 기호

    //AdMob userID
    private String userId = "ca-app-pub-0000000000000000/0000000000";
    private String testId = "ca-app-pub-3940256099942544/1033173712";

    //AdMob InterstitialAd 변수 선언
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.d("firstactivity", "onCreate");

        // The file and key are the same ones onStop writes to, holding the string "true" or
        // "false".
        SharedPreferences sharedPreferences = getSharedPreferences("checkData",MODE_PRIVATE);
        // The layout must be set before findViewById() can bind any view.
        setContentView(R.layout.activity_main);
        Log.d("firstactivity", "setContentView");

        // Must run before the switch restore below, which needs lockScreenSwitch bound.
        findViewById();


        Log.d("saveCheck", "1: " + sharedPreferences);
        // The empty default means nothing was saved yet; neither case then matches and the switch
        // keeps its layout state.
        String saveChecked = sharedPreferences.getString("checkData","");
        Log.d("firstactivity", "saveChecked");

        Log.d("saveCheck", "2: "+saveChecked);

        // 핸드폰 내부에 체크 데이터가 저장되어 있으면 Switch 활성화 아니면 Switch 비 활성화
        switch (saveChecked){
            // The restore happens before setListener registers the switch listener, so this
            // setChecked starts no service and shows no ad.
            case "true" : //저장된 데이터가 true일 때 실행되는 것
               lockScreenSwitch.setChecked(true);
                break;
            case "false" :  //저장된 데이터가 false일 때 실행되는 것
                lockScreenSwitch.setChecked(false);
        }
        //setChecked 명령어가 있기 때문에 OnCheckedChangeListener 를 사용해서 Switch 변경시 Event 를 만들 수 있다.


        //AdMob Start
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // AdMob InterstitialAd
        mInterstitialAd = new InterstitialAd(this);
        // The first ad is requested right away so it can be ready by the time the switch is turned
        // on.
        mInterstitialAd.setAdUnitId(userId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // 전면 '닫기' 버튼이 눌렸을 때 실행됨
        mInterstitialAd.setAdListener(new AdListener(){
            // Requesting a new ad after each close lets isLoaded() become true again for the next
            // switch-on.
            @Override
            public void onAdClosed() {
                Log.d("ADtag", "Ad closed.");
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // 잠금 화면 위에 표시하고 키가드 해제
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // Button, LockScreenSwitch Listener
        setListener();

        // RadioBtn Click Event
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only checkedRadio changes here; the number already on screen is not reformatted,
                // so the new decimal count applies from the next formatted value onward.
                switch (checkedId) {
                    case R.id.fourPointRadio :
                        checkedRadio = "fourPointRadio";
                        Log.d("RadioBtn", "Four dot");
                        break;
                    case R.id.threePointRadio:
                        checkedRadio = "threePointRadio";
                        Log.d("RadioBtn", "Three dot");
                        break;
                    case R.id.twoPointRadio :
                        checkedRadio = "twoPointRadio";
                        Log.d("RadioBtn", "Two dot");
                        break;
                    case R.id.onePointRadio :
                        checkedRadio = "onePointRadio";
                        Log.d("RadioBtn", "One dot");
                        break;
                    case R.id.zeroRadio :
                        checkedRadio = "zeroRadio";
                        Log.d("RadioBtn", "Zero dot");
                        break;
                        // Any other id falls back to four decimals, which keeps checkedRadio among
                        // the five values the formatters match.
                        default:
                            checkedRadio = "fourPointRadio";
                            Log.d("RadioBtn", "Four dot");
                            break;
                }
            }
        });

    }

    //Button, LockScreenSwitch ID Method
    private void findViewById(){
        //Switch
        lockScreenSwitch = findViewById(R.id.lockScreenOnOff);
        //Button
        thirtyPercent = findViewById(R.id.thirtyPercent);
        fortyPercent = findViewById(R.id.fortyPercent);
        fiftyPercent = findViewById(R.id.fiftyPercent);
        sixtyPercent = findViewById(R.id.sixtyPercent);
        changeSymbol = findViewById(R.id.changeSymbol);
        radioGroup = findViewById(R.id.radioGroup);
        whatPercent = findViewById(R.id.whatPercent);
        dot = findViewById(R.id.dot);
        guideText = findViewById(R.id.guideText);
        buttonPercent = findViewById(R.id.buttonPercent);
        stateTextView = findViewById(R.id.stateTextView);

        delKey = findViewById(R.id.delKey);
        clearText = findViewById(R.id.clearText); //clearText
        text = findViewById(R.id.text);

        num0 = findViewById(R.id.num0);
        num1 = findViewById(R.id.num1);
        num2 = findViewById(R.id.num2);
        num3 = findViewById(R.id.num3);
        num4 = findViewById(R.id.num4);
        num5 = findViewById(R.id.num5);
        num6 = findViewById(R.id.num6);
        num7 = findViewById(R.id.num7);
        num8 = findViewById(R.id.num8);
        num9 = findViewById(R.id.num9);
        num00 = findViewById(R.id.num00);
        num000 = findViewById(R.id.num000);
        result = findViewById(R.id.result);

        plus = findViewById(R.id.plus);
        minus = findViewById(R.id.mius);
        dividing = findViewById(R.id.divi);
        multiply = findViewById(R.id.mult);




    }

    //기호 클릭시 textView를 한국표기법에 맞게 바꾸지 않고 formatter 사이즈만 조정해서 연산을 쉽게 끔 만드는 메소드
    private String preTextFormatter(String value){
        // Patterns here have no grouping separator, so the output stays a plain number that
        // myFormatter can parse again. With fourPointRadio, 10 / 3 gives "3.3333333333333335",
        // formatted as "3.3333"; "15.0" becomes "15", and zeroRadio turns "3.33…" into "3".
        Double resultText = Double.parseDouble(value);
        String preText = null;
        switch (checkedRadio) {
            case "fourPointRadio":
                preText = new DecimalFormat("#.####").format(resultText);
                Log.d("number", "PreText ChangText : "+preText);
                break;
            case "threePointRadio":
                preText = new DecimalFormat("#.###").format(resultText);
                Log.d("number", "PreText ChangText : "+preText);
                break;
            case "twoPointRadio":
                preText = new DecimalFormat("#.##").format(resultText);
                Log.d("number", "PreText ChangText : "+preText);
                break;
            case "onePointRadio":
                preText = new DecimalFormat("#.#").format(resultText);
                Log.d("number", "PreText ChangText : "+preText);
                break;
            case "zeroRadio":
                preText = new DecimalFormat("#").format(resultText);
                Log.d("number", "PreText ChangText : "+preText);
                break;
        }
        // Stays null only if checkedRadio matched no case, which the radio listener never stores.
        return preText;
    }


    // string data를 한국표기법으로 바꿔주는 메소드
    private String myFormatter(String value){
        String Text = null;
        try{
            // Any string that is not a number, such as "-" or ".", or a null value, lands in the
            // catch: a toast shows the exception and null is returned, which callers pass straight
            // to setText. "12." parses as 12.0 and shows as "12".
            Double temp = Double.valueOf(value);

            // Adds thousands separators and rounds to the chosen decimals, dropping trailing
            // zeros: "1234567.891" with twoPointRadio becomes "1,234,567.89".
            switch (checkedRadio) {
                case "fourPointRadio":
                    Text = new DecimalFormat("#,###.####").format(temp);
                    Log.d("number", "ChangText : "+Text);
                    break;
                case "threePointRadio":
                    Text = new DecimalFormat("#,###.###").format(temp);
                    Log.d("number", "ChangText : "+Text);
                    break;
                case "twoPointRadio":
                    Text = new DecimalFormat("#,###.##").format(temp);
                    Log.d("number", "ChangText : "+Text);
                    break;
                case "onePointRadio":
                    Text = new DecimalFormat("#,###.#").format(temp);
                    Log.d("number", "ChangText : "+Text);
                    break;
                case "zeroRadio":
                    Text = new DecimalFormat("#,###").format(temp);
                    Log.d("number", "ChangText : "+Text);
                    break;
            }

        } catch (Exception e){
            Toast.makeText(getApplicationContext(), "Error : " + e, Toast.LENGTH_SHORT).show();
        }

        return Text;
    }


    // Switch isChecked Event Method
    private void setListener(){
        // Registered only here, after onCreate has restored the saved state, so it fires for later
        // toggles and not for the restore.
        lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on starts ScreenService and shows the interstitial only if loading has
                // finished; otherwise the ad is skipped and only a log line is written.
                if(isChecked){
                    Intent intent = new Intent(MainActivity.this, ScreenService.class);
                    startService(intent);
                    Log.d("firstactivity", "startService");

                    //전면 광고 보여주기
                    if(mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                        Log.d("firstactivity", "mInterstitialAd.show()");
                    }else{
                        Log.d("ADtag", "The interstitial wasn't loaded yet.");
                    }

                    Toast.makeText(getApplicationContext(), "LockScreen Calculator Start", Toast.LENGTH_LONG).show();
                } else{
                    // Turning off stops the same service; the preference is written later in
                    // onStop, not here.
                    Intent intent = new Intent(MainActivity.this, ScreenService.class);
                    stopService(intent);
                    Log.d("firstactivity", "stopService");

                    Toast.makeText(getApplicationContext(), "LockScreen Calculator Stop", Toast.LENGTH_LONG).show();
                }
            }
        });
        //%할인 클릭이벤트 메소드
        thirtyPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument is the share of the price that is kept, so 30% off multiplies by
                // 0.7 and 10000 becomes 7000. Setting symbol afterwards makes the next digit start
                // a new entry and makes another discount apply to firstNum, so 7000 with 40% off
                // gives 4200.
                discountPrice(0.7); // 30%DC Click Method
                symbol = true;
            }
        });
        fortyPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 40% off keeps 0.6 of the price.
                discountPrice(0.6); // 40%DC Click Method
                symbol = true;
            }
        });
        fiftyPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 50% off keeps 0.5 of the price.
                discountPrice(0.5); // 50%DC Click Method
                symbol = true;
            }
        });
        sixtyPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 60% off keeps 0.4 of the price.
                discountPrice(0.4); // 60%DC Click Method
                symbol = true;
            }
        });

        //+/- 버튼 클릭 이벤트
        changeSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While typing, the sign of preText is flipped by removing or prefixing '-', so
                // "250" becomes "-250" and back; the display is re-formatted from the new string.
                if(symbol == false){
                    if(preText.equals("")){
                        guideText.setText("GUIDE : Enter first number.");
                    } else if(preText.contains("-")){
                        preText = preText.replace("-", "");
                        Log.d("changeSymbol", "1 : "+preText);
                        textFormatting = myFormatter(preText);
                        Log.d("changeSymbol", "2 : "+textFormatting);
                        text.setText(textFormatting);
                    } else{
                        preText = "-"+preText;
                        Log.d("changeSymbol", "1 : "+preText);
                        textFormatting = myFormatter(preText);
                        Log.d("changeSymbol", "2 : "+textFormatting);
                        text.setText(textFormatting);
                    }
                }else{
                    // Right after an operator or discount there is no entry to negate, so this
                    // only starts an empty entry with symbol false; the next digits append and a
                    // later press adds the sign.
                    guideText.setText(""); //끊겼던 데이터 초기화
                    text.setText("");
                    preText = text.getText().toString();
                    isCheckedDot = false;
                    symbol = false;
                }
            }
        });

        // %? Click Event
        whatPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is shown in every case; only a non-empty preText also queues "%?"
                // through clickSymbol, which commits the typed number as firstNum when nothing is
                // pending. Then 1000, %?, 100, = gives (1 - 100/1000) × 100 = 90.
                if(preText != null){
                    if(preText.equals("")){
                        guideText.setText("GUIDE : Original Price → %? → Discount Price \n" +
                                " ex) 1000 → %? → 100 = 90(90%DC)");
                    } else{
                        guideText.setText("GUIDE : Original Price → %? → Discount Price \n" +
                                " ex) 1000 → %? → 100 = 90(90%DC)");
                        clickSymbol("%?");
                    }
                }else{
                    guideText.setText("GUIDE : Original Price → %? → Discount Price \n" +
                            " ex) 1000 → %? → 100 = 90(90%DC)");
                }
            }
        });
        //Dot(.) 버튼 클릭 이벤트
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dot needs at least one digit of the current entry before it, and isCheckedDot
                // blocks a second one. The dot is kept in preText, but "12." displays as 12, so it
                // becomes visible once a digit follows, as in 12.5.
                if(symbol == true){
                    guideText.setText("GUIDE : At least enter one number.");
                } else{
                    if(isCheckedDot == true){
                        guideText.setText("GUIDE : Dot enter only one.");
                    } else{// 아니면 클릭하면 실행
                        clickNumber(".");
                        isCheckedDot = true;
                    }
                }
            }
        });
        //% Click Event
        buttonPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only marks the entry; the division by 100 happens when the next operator commits
                // preText as secondNum. With nothing pending the flag has no effect beyond the
                // hint, because clickSymbol clears it after storing firstNum unscaled.
                clickPercent = true;
                guideText.setText(preText+"%");
            }
        });

        // 0~9 버튼 클릭이벤트 메소드
        num0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0, 00 and 000 go through zeroClickNumber so that a lone 0 does not grow into 00.
                zeroClickNumber("0");
            }
        });
        num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("1");
            }
        });
        num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("2");
            }
        });
        num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("3");
            }
        });
        num4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("4");
            }
        });
        num5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("5");
            }
        });
        num6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("6");
            }
        });
        num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("7");
            }
        });
        num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("8");
            }
        });
        num9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNumber("9");
            }
        });
        // 00, 000 버튼
        num00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zeroClickNumber("00");
            }
        });
        num000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zeroClickNumber("000");
            }
        });

        // * / + -
        multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every operator, "=" included, goes through clickSymbol, which evaluates the
                // pending operator and queues this one.
                clickSymbol("*");
            }
        });
        dividing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSymbol("/");
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSymbol("+");
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSymbol("-");
            }
        });
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSymbol("=");
            }
        });

        // Clear button Clear 메소드
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to an empty entry with symbol false, unlike the start state where preText
                // is null and symbol true; with state empty, the next operator stores the typed
                // number as firstNum.
                text.setText("");
                guideText.setText("");
                preText = "";
                firstNum = 0.0;
                secondNum = 0.0;
                state = "";
                isCheckedDot = false;
                symbol = false;
                stateTextView.setText(state);

                Log.d("clearText", "Data : "+symbol +" / "+isCheckedDot+" / "+firstNum+" / "+secondNum);
            }
        });

        // DelKey
        delKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exp 계산식에 제곱승으로 표시되는 연산을 일반수로 바꾸기 위한 try~catch 문
                try{
                    // String.valueOf on a double of 10^7 or more yields scientific form, such as
                    // "1.0E7" stored by a discount of 20000000 at 50% off;
                    // BigDecimal.toPlainString turns it back into "10000000" so one digit can be
                    // cut. Exponents E7 through E19 are checked.
                    if((preText.contains("E7"))) {
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E1: "+preText);
                    } else  if(preText.contains("E8")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E8: "+preText);
                    } else  if(preText.contains("E9")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E9: "+preText);
                    } else  if(preText.contains("E10")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E10: "+preText);
                    } else  if(preText.contains("E11")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E11: "+preText);
                    } else  if(preText.contains("E12")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E12: "+preText);
                    } else  if(preText.contains("E13")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E8: "+preText);
                    } else  if(preText.contains("E14")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E14: "+preText);
                    } else  if(preText.contains("E15")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E15: "+preText);
                    } else  if(preText.contains("E16")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E16: "+preText);
                    } else  if(preText.contains("E17")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E17: "+preText);
                    } else  if(preText.contains("E18")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E18: "+preText);
                    } else  if(preText.contains("E19")){
                        preText = new BigDecimal(preText).toPlainString();
                        Log.d("clear", "E19: "+preText);
                    }

                } catch (Exception e) {
                    // A null preText also ends up here, and the deletion step below then reports
                    // the same message.
                    guideText.setText("Error! Email the error message to the developer.");
                }


                // Negative entries keep the '-' out of the count: "-52" becomes "-5", while "-5"
                // or anything shorter resets to "0". Positive entries drop the last character,
                // "123" to "12", and a single character becomes "0".
                try {
                    //음수 값 일 때 실행되는 부분
                    if (preText.contains("-")) {
                    if (preText.length() > 2) {
                        preText = preText.substring(0, preText.length() - 1);
                        Log.d("delkey", "pretext : " + preText);
                        Log.d("delkey", "firstNum : " + firstNum);

                        // The shortened value is written back to the operand being edited:
                        // firstNum when nothing is pending, otherwise secondNum.
                        if(state == null || state.equals("")){
                            firstNum = Double.valueOf(preText);
                            Log.d("delkey", "Enter Data : firstNum");
                        }else{
                            secondNum = Double.valueOf(preText);
                            Log.d("delkey", "Enter Data : secondNum");
                        }

                        Log.d("clear", "1: " + preText);
                        textFormatting = myFormatter(preText);
                        Log.d("clear", "2: " + textFormatting);
                        text.setText(textFormatting);
                        // Deleting counts as typing, so a following digit appends to the shortened
                        // entry.
                        symbol = false;

                    } else {
                        // The fallback to "0" also clears isCheckedDot, since the entry no longer
                        // holds a dot.
                        preText="0";

                        if(state == null || state.equals("")){
                            firstNum = Double.valueOf(preText);
                            Log.d("delkey", "Enter Data : firstNum");
                        }else{
                            secondNum = Double.valueOf(preText);
                            Log.d("delkey", "Enter Data : secondNum");
                        }

                        textFormatting = myFormatter(preText);
                        text.setText(textFormatting);
                        symbol = false;
                        isCheckedDot = false;
                    }

                //양수 값 일 때 실행되는 부분
                } else if(preText.length() > 1){
                    // A discount result such as "7000.0" first shortens to "7000.", which still
                    // parses and shows as 7,000.
                    preText = preText.substring(0, preText.length() - 1);
                    Log.d("delkey", "pretext : " + preText);
                    Log.d("delkey", "firstNum : " + firstNum);

                    if(state == null || state.equals("")){
                        firstNum = Double.valueOf(preText);
                        Log.d("delkey", "Enter Data : firstNum");
                    }else{
                        secondNum = Double.valueOf(preText);
                        Log.d("delkey", "Enter Data : secondNum");
                    }

                    Log.d("clear", "1: " + preText);
                    textFormatting = myFormatter(preText);
                    Log.d("clear", "2: " + textFormatting);
                    text.setText(textFormatting);
                    symbol = false;

                }else {
                    preText="0";

                    if(state == null || state.equals("")){
                        firstNum = Double.valueOf(preText);
                        Log.d("delkey", "Enter Data : firstNum");
                    }else{
                        secondNum = Double.valueOf(preText);
                        Log.d("delkey", "Enter Data : secondNum");
                    }

                    textFormatting = myFormatter(preText);
                    text.setText(textFormatting);
                    symbol = false;
                    isCheckedDot = false;
                }

                }catch (Exception e){
                    // A shortened string that is not a number, such as "-." or a null preText,
                    // leaves firstNum and secondNum unchanged and shows this message.
                    guideText.setText("Error! Email the error message to the developer.");
                }

            }

        });


    }


    //할인율을 계산하기 위한 메소드
    private void discountPrice(Double discountPrice){
        // With nothing entered there is no price. Otherwise the base is firstNum right after an
        // operator or an earlier discount, and the typed entry while digits are being entered.
        if(preText == null || preText.equals("")){
            guideText.setText("GUIDE : Enter orignal price.");
        }else{
            Double resultPrice;

            resultPrice = (symbol ? firstNum : Double.parseDouble(preText))*discountPrice;
            // preText gets the raw double string, e.g. "7000.0", so delete keeps working on the
            // discounted value; firstNum gets it too, so a following operator or discount uses it.
            preText = String.valueOf(resultPrice);
            firstNum = Double.parseDouble(preText);
            textFormatting = myFormatter(preText);
            text.setText(textFormatting);
        }
        guideText.setText("GUIDE : Enter orignal price → Click %DC button");
    }
    //숫자를 클릭했을 때 실행되는 메소드
    private void clickNumber(String number){
        // Appends to the current entry. After an operator or discount (symbol true) it first
        // blanks the display and restarts preText from the empty text, then clears the dot flag.
        if(symbol == false){
            Log.d("number", "1:"+number);
            guideText.setText(""); //끊겼던 데이터 초기화
            preText += number;
            Log.d("number", "2:"+preText);
            // Reassigned because checkNumberCount may return a shortened copy.
            preText = checkNumberCount(preText);
        }else{
            guideText.setText(""); //끊겼던 데이터 초기화
            text.setText("");
            preText = text.getText().toString();
            isCheckedDot = false;
            preText += number;
            preText = checkNumberCount(preText);
            symbol = false;
        }
    }


    // String preText (+ number)의 자리수를 검사하고 textformatting 으로 변경하는 메소드
    public String checkNumberCount(String preText){
        // Length counts every character, '-' and '.' included. On a 17th character the warning
        // shows, the display keeps its previous text, and only the first 16 characters are
        // returned. The parameter shadows the field, so callers must assign the result themselves;
        // in clickSymbol the returned string is what gets displayed.
        if(preText.length() <= 16){
            textFormatting = myFormatter(preText);
            Log.d("number", "PreText Number :" +preText);
            Log.d("number", "TextFormatting :" +textFormatting);
            text.setText(textFormatting);
        }else {
            guideText.setText("Waring! Don't more Number. Max Number 16.");
            preText = preText.substring(0, 16);
        }
        return preText;
    }


    // 0~9 클릭이벤트 중 '0'을 클릭했을 때 실행되는 메소드
    // 현재 값이 "0"이면 0을 더 붙이지 않음.
    private void zeroClickNumber(String number) {
        // While typing, a preText of exactly "0" stays "0", so 0 then 00 does not give "000". Any
        // other entry gets the zeros appended, so "5" with 000 becomes "5000", and the empty entry
        // after clear with 00 becomes "00", shown as 0.
        if (symbol == false) {
            if (preText.equals("0")) {
                text.setText("0");
            } else {
                preText += number;
                preText = checkNumberCount(preText);
            }
        } else {
            text.setText("");
            preText = text.getText().toString();
            isCheckedDot = false;
            preText += number;
            preText = checkNumberCount(preText);
            symbol = false;
        }
    }


    // 연산 기호 버튼을 클릭했을 때 실행되는 메소드
    private void clickSymbol(String symbol_state){
        // Computes only when an entry is being typed. A second operator in a row skips this block
        // and just replaces the pending state below, so 5, +, ×, 2, = gives 10.
        if(symbol==false && !preText.equals("")){ //기호를 입력하는 첫 값 조건을 false로 설정함
            if(state == null || state.equals("")){
                // With nothing pending the entry only becomes firstNum; the display keeps the
                // typed number.
                firstNum = Double.parseDouble(preText);
            } else{
                if(clickPercent == true){ //if(Percent function click?) = YES
                    secondNum = Double.parseDouble(preText);
                    // 10 becomes 0.1, so 200, ×, 10, %, = gives 200 × 0.1 = 20, and with + it
                    // gives 200.1.
                    secondNum = secondNum/100; // 100으로 나누고 할인율구하는 수식 실행
                    switch (state){
                        case "+" :
                            // Compound assignment keeps the running total in firstNum, so 1, +, 2,
                            // +, 3, = gives 3 and then 6. The raw "6.0" is rounded by
                            // preTextFormatter and shown by checkNumberCount.
                            resultText = String.valueOf(firstNum+=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "+ :"+resultText);
                            break;
                        case "-" :
                            resultText = String.valueOf(firstNum-=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "Formatter :"+resultText);
                            break;
                        case "*" :
                            resultText = String.valueOf(firstNum*=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "* :"+resultText);
                            break;
                        case "/" :
                            resultText = String.valueOf(firstNum/=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "/ :"+resultText);
                            break;
                        case "=" :
                            // A pending "=" means the last operator was =; a newly typed entry
                            // then replaces the total, so after 12 + 3 = the keys 4 and + start a
                            // new chain from 4. This case is not rounded before display.
                            resultText = String.valueOf(firstNum=secondNum);
                            secondNum = 0.0;
                            Log.d("firstnum", "= :"+resultText);
                            break;
                        case "%?" :
                            // Gives how far the new entry lies below firstNum as a percentage:
                            // 1000 then 100 gives (1 - 0.1) × 100 = 90. Both operands are zeroed
                            // afterwards, so a following chain starts from 0.
                            resultText = String.valueOf(firstNum=((1-(secondNum/firstNum))*100));
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            firstNum = 0.0;
                            secondNum = 0.0;
                            guideText.setText("GUIDE : Unit %");
                            break;
                    }
                    // resultText is already rounded and free of separators, so myFormatter can
                    // parse it once more to add them, e.g. "1234567.5" becomes "1,234,567.5".
                    textFormatting = myFormatter(resultText);
                    Log.d("textFormatting", "textFormatting"+textFormatting);
                    text.setText(textFormatting);

                } else { //if(Percent function click?) = NO
                    // Same cases as the percent branch, with the entry used as typed.
                    secondNum = Double.parseDouble(preText);
                    switch (state){
                        case "+" :
                            resultText = String.valueOf(firstNum+=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "+ :"+resultText);
                            break;
                        case "-" :
                            resultText = String.valueOf(firstNum-=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "- :"+resultText);
                            break;
                        case "*" :
                            resultText = String.valueOf(firstNum*=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "* :"+resultText);
                            break;
                        case "/" :
                            resultText = String.valueOf(firstNum/=secondNum);
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            Log.d("firstnum", "/ :"+resultText);
                            break;
                        case "=" :
                            resultText = String.valueOf(firstNum=secondNum);
                            secondNum = 0.0;
                            Log.d("firstnum", "= :"+resultText);
                            break;
                        case "%?" :
                            resultText = String.valueOf(firstNum=((1-(secondNum/firstNum))*100));
                            Log.d("firstnum", "Not Formatter:"+resultText);
                            resultText = preTextFormatter(resultText);
                            resultText = checkNumberCount(resultText);
                            firstNum = 0.0;
                            secondNum = 0.0;
                            guideText.setText("GUIDE : Unit %");
                            break;
                    }
                    textFormatting = myFormatter(resultText);
                    Log.d("textFormatting", "textFormatting : "+textFormatting);
                    text.setText(textFormatting);
                }
            }
            // Set only when an operand was committed, so the next digit starts a new entry.
            this.symbol = true; //기호 입력 시 true
            Log.d("symbol", "symbol : " + this.symbol);
        }
        // Always recorded, even when the block above was skipped, which is how a repeated operator
        // press replaces the previous one.
        this.state = symbol_state;
        // The % mark applies to one operator press only.
        clickPercent = false;
        // Only the shown sign changes; state keeps "*" and "/" for the switches above.
        if(state.equals("/")){
            stateTextView.setText("÷");
        } else if(state.equals("*")){
            stateTextView.setText("×");
        } else{
            stateTextView.setText(state);
        }
        Log.d("symbol", "state Chang : " + state);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("firstactivity", "onStop");

        // Same file and key as the read in onCreate, storing the switch position as the string
        // "true" or "false".
        SharedPreferences sharedPreferences = getSharedPreferences("checkData",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Log.d("firstactivity", "editor");

        // 저장해야할 데이터를 key, value로 전달
        if(lockScreenSwitch.isChecked()){
            editor.putString("checkData","true");
            Log.d("saveCheck", "4 : isChecked true : "+editor);
        } else{
            editor.putString("checkData","false");
            Log.d("saveCheck", "5 : isChecked false : "+editor);
        }

        Log.d("saveCheck", "3 :"+editor);

        // apply() writes in the background, so onStop returns without waiting for the disk write.
        editor.apply();
    }
}
