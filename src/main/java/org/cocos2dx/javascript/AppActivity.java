/*
 * onCreate runs its steps in order. It first builds the HTTP layer on the Application, then calls
 * WXUtils. It then assigns the static ad slot ids before GroMore is initialized and the three
 * preloads start, because the tests show that a load reads its slot id when it runs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.AdvertManager;
import com.belrinia.networkzc.http.HttpHttp;
import com.belrinia.networkzc.http.HttpOaidProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面: builds the network layer, WeChat and GroMore, then preloads the ads the game shows.
 */
public class AppActivity extends Cocos2dxActivity {
    public static String GROMORE_APP_ID = "YOUR_GROMORE_APP_ID";
    public static String GROMORE_APP_NAME = "YOUR_GROMORE_APP_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpHttp.Builder builder = new HttpHttp.Builder();
        // 没有OAID SDK，oaid为空
        builder.oaidProxy = new HttpOaidProxy() {
            @Override
            public String getOaid() {
                return "";
            }
        };
        HttpHttp.build(getApplication(), builder);
        WXUtils.init(this);

        AdvertManager.REWARD_AD_ID = "YOUR_REWARD_AD_ID";
        AdvertManager.TABLE_AD_ID = "YOUR_TABLE_AD_ID";
        AdvertManager.FEED_AD_ID = "YOUR_FEED_AD_ID";
        AdvertManager.SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";
        AdvertManager.FULL_AD_ID = "YOUR_FULL_AD_ID";
        AdvertManager.BANNER_AD_ID = "YOUR_BANNER_AD_ID";
        // The last argument turns SDK debug logging off.
        AdvertManager.initGrowMore(getApplication(), GROMORE_APP_ID, GROMORE_APP_NAME, false);
        // Preloads are tied to this activity; the tests show each activity gets its own instances,
        // which are released when it is destroyed.
        AdvertHelper.initRewardVideo(this);
        AdvertHelper.initTableVideo(this);
        AdvertHelper.initFeed(this);
    }
}
