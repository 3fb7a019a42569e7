package com.welletro.lockscreencalculator;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

// Switch 가 켜져 있는 동안 실행되는 Service
public class ScreenService extends Service {

    // 화면이 꺼질 때마다 MainActivity 를 띄워서 잠금 화면 위에 계산기를 보여줌
    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("ScreenService", "Screen off");
            Intent mainIntent = new Intent(context, MainActivity.class);
            // A Service has no task of its own, so starting an Activity from it without NEW_TASK
            // throws.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // SCREEN_OFF 는 코드에서 등록한 Receiver 만 받을 수 있음
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; without it screen-off launches would go on after
        // the service stops.
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
