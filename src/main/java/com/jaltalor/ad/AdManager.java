/*
 * Routes ad requests from the game to per-unit ad controllers, choosing the order in which ad
 * units are tried. refreshAds picks the packaged or local config, rebuilds a placement table of
 * levels and slot id lists, and creates one controller per ad unit id. showSlot rotates a level's
 * ids by a stored per-placement index, may show an already loaded ad, and otherwise hands the ids
 * to loadChain, which shows them one after another on error. Failures at the end of a chain, and
 * some refresh counts, lead to dispatchPendingAction, which runs a deferred request named by
 * pendingAction. Call bindViews before any request, because refreshAds reads views from the root
 * view it stores.
 */
package com.jaltalor.ad;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.resources.ResourceIds;
import com.StringDecoder;
import com.jaltalor.game.App;
import com.jaltalor.game.MainActivity;
import com.jaltalor.log.Logger;
import com.jaltalor.util.AppInitializer;
import com.jaltalor.util.DelayHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdManager {

    // 单例实例
    private static volatile AdManager instance;

    // 广告槽位配置
    private AdResponse.AdSlotIds adIds = new AdResponse.AdSlotIds();
    
    // 是否已初始化
    private boolean initialized = false;
    
    // 广告类型 -> [级别][0: 广告位ID列表, 1: 附加的预加载广告位ID列表]
    private final Map<String, String[][][]> slotTable = new HashMap<>();
    
    /**
     * Keyed by ad unit id, not by placement; if two slots share an id, the later put replaces the
     * earlier controller, so only one controller answers for that id.
     */
    private final Map<String, BaseAdController> loaders = new HashMap<>();


    // 容器视图
    private FrameLayout nativeContainer;
    private FrameLayout feedContainer;
    private FrameLayout bannerContainer;

    /**
     * Counts bp requests made by requestGroupThree; checkRefreshCounter resets it to zero when it
     * reaches a multiple of the feed count plus one.
     */
    private int refreshCounter;
    /**
     * Holds a deferred request; dispatchPendingAction matches it by substring and clears it after
     * dispatching.
     */
    private String pendingAction;

    private final String placeholder = StringDecoder.decode(new byte[]{}, "");

    // Activity 引用
    private Activity activity;
    /**
     * Set only by bindViews; refreshAds dereferences it to find the ad container, so it must be
     * non-null before a refresh.
     */
    private View rootView;
    
    // 主线程 Handler
    private static DelayHandler mainHandler;
    
    /**
     * Double-checked locking on the volatile instance keeps creation to one thread; the static
     * mainHandler is created in the same guarded block, so it exists once any instance has been
     * returned.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                    mainHandler = new DelayHandler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
    
    // ========== 初始化方法 ==========
    
    /**
     * 通过 Activity 初始化
     * 
     * @param activity 主 Activity
     */
    public void attachActivity(Activity activity) {
        // 初始化回调 Handler，关联到主线程 Looper
        BaseAdController.callbackHandler = new DelayHandler(Looper.getMainLooper());
        // Replacing the static callbackHandler affects every controller, since all chain retries
        // and deferred dispatches schedule through it.
        this.activity = activity;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Pausing and then resuming the Unity player only happens when the stored activity is a
     * MainActivity; any other activity, or null, makes this a no-op.
     */
    public void resumeUnity(){
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity)activity;
            mainActivity.mUnityPlayer.pause();
            mainActivity.mUnityPlayer.resume();
        }
    }

    /**
     * 通过 View 绑定初始化
     *
     * @param activity Activity 上下文
     * @param rootView 广告容器所在的根 View
     */
    public void bindViews(Activity activity, View rootView) {
        // 初始化回调 Handler，关联到主线程 Looper
        BaseAdController.callbackHandler = new DelayHandler(Looper.getMainLooper());
        // Unlike attachActivity, this also stores the root view and looks up the three containers
        // that the banner, native and feed controllers receive in refreshAds.
        this.activity = activity;
        this.rootView = rootView;
        
        // 初始化容器
        nativeContainer = rootView.findViewById(ResourceIds.id.native_container);
        feedContainer = rootView.findViewById(ResourceIds.id.feed_container);
        bannerContainer = rootView.findViewById(ResourceIds.id.banner_container);

        // Refreshing here builds the table and controllers, so requests made before bindViews find
        // an empty slotTable and fail.
        refreshAds();
    }
    
    /**
     * 刷新广告配置
     */
    public void refreshAds() {
        // Without an activity nothing is rebuilt, and the old slotTable and loaders stay in use.
        if (this.activity == null) {
            Logger.warn(StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // A non-empty local config path is parsed and takes precedence over the packaged config,
        // but only when it parses to a non-null config marked valid.
        String filePath = AppInitializer.getLocalConfig();
        AdResponse defaultConfig = AdConfigLoader.config;
        Logger.warn(StringDecoder.decode(new byte[]{}, "") + defaultConfig.adlist.toString());

        if (!TextUtils.isEmpty(filePath)) {
            AdResponse localConfig = AppInitializer.fromJson(filePath, AdResponse.class);
            if (localConfig != null && localConfig.valid) {
                Logger.warn(StringDecoder.decode(new byte[]{}, ""));
                defaultConfig = localConfig;
            }
        }
        
        if (defaultConfig.valid) {
            // 比较广告槽位配置是否有变化
            if (initialized && adIds.isEqual(defaultConfig.adlist)) {
                Logger.warn(StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            
            // check() returns the slot ids to use, and that result is what both buildSlotTable and
            // the controllers below read.
            adIds = defaultConfig.adlist.check();
        }
        Logger.warn(StringDecoder.decode(new byte[]{}, "") + adIds.toString());

        // 构建槽位表
        buildSlotTable();
        
        // 重新创建加载器
        loaders.clear();

        // kp 广告位 - 三个
        if (AdSwitches.kpSwitch.isEnabled()) {
            // Splash controllers get the banner container; all controllers here get the same
            // 300000 ms value as their third argument.
            SplashAdLoader kpLoader1 = new SplashAdLoader(
                    AdKeys.KP, adIds.kp1, 5 * 60 * 1000, bannerContainer);
            loaders.put(adIds.kp1, kpLoader1);

            SplashAdLoader kpLoader2 = new SplashAdLoader(
                    AdKeys.KP, adIds.kp2, 5 * 60 * 1000, bannerContainer);
            loaders.put(adIds.kp2, kpLoader2);

            SplashAdLoader kpLoader3 = new SplashAdLoader(
                    AdKeys.KP, adIds.kp3, 5 * 60 * 1000, bannerContainer);
            loaders.put(adIds.kp3, kpLoader3);

            // 随机的初始轮换下标
            AppInitializer.putInt(AdKeys.KP + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));
        }

        // xftb 广告位 - 两个
        TemplateAdController xftbLoader1 = new TemplateAdController(
                AdKeys.XFTB, adIds.xftb1, 5 * 60 * 1000, bannerContainer, null);
        loaders.put(adIds.xftb1, xftbLoader1);

        TemplateAdController xftbLoader2 = new TemplateAdController(
                AdKeys.XFTB, adIds.xftb2, 5 * 60 * 1000, bannerContainer, null);
        loaders.put(adIds.xftb2, xftbLoader2);

        // 随机的初始轮换下标
        AppInitializer.putInt(AdKeys.XFTB + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));
        
        // jl 广告位 - 两个
        RewardVideoAdSlot jlLoader1 = new RewardVideoAdSlot(
                AdKeys.JL, adIds.jl1, 5 * 60 * 1000);
        loaders.put(adIds.jl1, jlLoader1);
        
        RewardVideoAdSlot jlLoader2 = new RewardVideoAdSlot(
                AdKeys.JL, adIds.jl2, 5 * 60 * 1000);
        loaders.put(adIds.jl2, jlLoader2);

        // 随机的初始轮换下标
        AppInitializer.putInt(AdKeys.JL + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));
        
        // zbn 广告位 - 两个
        TemplateAdController zbnLoader1 = new TemplateAdController(
                AdKeys.ZBN, adIds.zbn1, 5 * 60 * 1000, nativeContainer, null);
        loaders.put(adIds.zbn1, zbnLoader1);
        
        TemplateAdController zbnLoader2 = new TemplateAdController(
                AdKeys.ZBN, adIds.zbn2, 5 * 60 * 1000, nativeContainer, null);
        loaders.put(adIds.zbn2, zbnLoader2);

        // 随机的初始轮换下标
        AppInitializer.putInt(AdKeys.ZBN + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));
        
        // ysdt 广告位 - 三个
        FrameLayout adContainer = this.rootView.findViewById(ResourceIds.id.ad_container);
        TemplateAdController ysdtLoader1 = new TemplateAdController(
                AdKeys.YSDT, adIds.ysdt1, 5 * 60 * 1000, feedContainer, adContainer);
        loaders.put(adIds.ysdt1, ysdtLoader1);
        
        TemplateAdController ysdtLoader2 = new TemplateAdController(
                AdKeys.YSDT, adIds.ysdt2, 5 * 60 * 1000, feedContainer, adContainer);
        loaders.put(adIds.ysdt2, ysdtLoader2);

        TemplateAdController ysdtLoader3 = new TemplateAdController(
                AdKeys.YSDT, adIds.ysdt3, 5 * 60 * 1000, feedContainer, adContainer);
        loaders.put(adIds.ysdt3, ysdtLoader3);

        // 随机的初始轮换下标
        AppInitializer.putInt(AdKeys.YSDT + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));

        // qp 广告位 - 两个
        RewardVideoAdSlot qpLoader1 = new RewardVideoAdSlot(
                AdKeys.QP, adIds.qp1, 5 * 60 * 1000);
        loaders.put(adIds.qp1, qpLoader1);
        
        RewardVideoAdSlot qpLoader2 = new RewardVideoAdSlot(
                AdKeys.QP, adIds.qp2, 5 * 60 * 1000);
        loaders.put(adIds.qp2, qpLoader2);


        // 随机的初始轮换下标
        AppInitializer.putInt(AdKeys.QP + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));

        // bp 广告位 - 四个
        RewardVideoAdSlot bpLoader1 = new RewardVideoAdSlot(
                AdKeys.BP, adIds.bp1, 5 * 60 * 1000);
        loaders.put(adIds.bp1, bpLoader1);
        
        RewardVideoAdSlot bpLoader2 = new RewardVideoAdSlot(
                AdKeys.BP, adIds.bp2, 5 * 60 * 1000);
        loaders.put(adIds.bp2, bpLoader2);
        
        RewardVideoAdSlot bpLoader3 = new RewardVideoAdSlot(
                AdKeys.BP, adIds.bp3, 5 * 60 * 1000);
        loaders.put(adIds.bp3, bpLoader3);
        
        RewardVideoAdSlot bpLoader4 = new RewardVideoAdSlot(
                AdKeys.BP, adIds.bp4, 5 * 60 * 1000);
        loaders.put(adIds.bp4, bpLoader4);
        
        // 随机的初始轮换下标
        AppInitializer.putInt(AdKeys.BP + AdKeys.INDEX_SUFFIX, (int) (System.currentTimeMillis() % 100));
        
        // Set only after all controllers exist, so a later refresh with an identical slot list can
        // return early.
        initialized = true;
    }

    /**
     * 构建槽位表
     */
    private void buildSlotTable() {
        Logger.warn(StringDecoder.decode(new byte[]{}, "") + adIds.toString());

        String[][][] kpTable = {
                {
                        {}, {}
                },
                {
                        {adIds.kp1, adIds.kp2, adIds.kp3}, {}
                }
        };

        String[][][] xftbTable = {
                {
                        {}, {}
                },
                {
                        {adIds.xftb1, adIds.xftb2}, {}
                }
        };

        // At level 1, jl requests also try the qp ids, and qp requests try the jl ids, so each
        // reward-style placement can be filled by the other's units.
        String[][][] jlTable = {
                {
                        {adIds.jl1, adIds.jl2}, {}
                },
                {
                        {adIds.jl1, adIds.jl2}, {adIds.qp1, adIds.qp2}
                }
        };

        String[][][] qpTable = {
                {
                        {adIds.qp1, adIds.qp2}, {}
                },
                {
                        {adIds.qp1, adIds.qp2}, {adIds.jl1, adIds.jl2}
                }
        };

        String[][][] zbnTable = {
                {
                        {}, {}
                },
                {
                        {adIds.zbn1, adIds.zbn2}, {}
                }
        };

        String[][][] bpTable = {
                {
                        {adIds.bp1, adIds.bp2, adIds.bp3, adIds.bp4}, {}
                },
                {
                        {adIds.bp1, adIds.bp2, adIds.bp3, adIds.bp4}, {adIds.qp1, adIds.qp2}
                }
        };

        String[][][] ysdtTable = {
                {
                        {adIds.ysdt1, adIds.ysdt2, adIds.ysdt3}, {}
                },
                {
                        {adIds.ysdt1, adIds.ysdt2, adIds.ysdt3}, {}
                }
        };

        // Clearing first means a switch turned off since the last build removes kp or ysdt from
        // the table, and showSlot then rejects them.
        slotTable.clear();
        if (AdSwitches.kpSwitch.isEnabled()) {
            slotTable.put(AdKeys.KP, kpTable);
        }
        slotTable.put(AdKeys.BP, bpTable);
        slotTable.put(AdKeys.XFTB, xftbTable);
        slotTable.put(AdKeys.ZBN, zbnTable);
        slotTable.put(AdKeys.JL, jlTable);
        if (AdSwitches.ysdtSwitch.isEnabled()) {
            slotTable.put(AdKeys.YSDT, ysdtTable);
        }
        slotTable.put(AdKeys.QP, qpTable);
    }
    
    // ========== 公共广告控制方法 ==========
    
    /**
     * 处理所有正在展示的广告
     */
    public void showPendingAds() {
        Logger.warn(StringDecoder.decode(new byte[]{}, ""));

        for (String key : loaders.keySet()) {
            BaseAdController controller = loaders.get(key);
            if (controller != null && controller.isDisplayed()){
                Logger.warn(StringDecoder.decode(new byte[]{}, "") + controller.adType);
                controller.dismiss();
            }
        }
    }
    
    /**
     * 关闭指定场合的广告
     *
     * @param placement 场合标识
     */
    public void closePlacement(String placement) {
        Logger.debug(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), placement));
        if (TextUtils.isEmpty(placement)) {
            return;
        }

        for (String key : loaders.keySet()) {
            BaseAdController controller = loaders.get(key);
            if (controller != null && controller.adType != null){
                if (controller.adType.equals(placement) ) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, "") + key + StringDecoder.decode(new byte[]{}, "") + controller.adType);
                    if (controller.isDisplayed()) {
                        controller.dismiss();
                    }
                }
            }
        }
    }
    
    // ========== 核心广告显示方法 ==========
    
    /**
     * 显示指定槽位的广告
     * 
     * @param placement 场合标识
     * @return 是否广告正在队列中等待 True 表示广告已加入队列，False 表示广告失败
     */

    public boolean requestAd(String placement) {

        Logger.debug(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), placement));
        return showSlot(placement, 1, null);
    }

    /**
     * 显示场合中指定级别上的广告
     * 
     * @param placement 场合标识
     * @param lockLevel 级别下标
     * @param callback  回调
     * @return boolean 是否广告正在队列中等待 True 表示广告已加入队列，False 表示广告失败
     */
    public boolean showSlot(String placement, int lockLevel, AdCallback callback) {
        Logger.debug(String.format(
            Locale.getDefault(),
            StringDecoder.decode(new byte[]{}, ""),
            placement, lockLevel
        ));

        // The stored index is read before any validity check but only incremented after the list
        // is built, so rejected requests do not advance the rotation.
        int adIndex = AppInitializer.getInt(placement + AdKeys.INDEX_SUFFIX);

        if (!slotTable.containsKey(placement)) {
            Logger.warn(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), placement));
            return false;
        }

        String[][][] levelGroups = slotTable.get(placement);
        
        if (levelGroups == null || levelGroups.length == 0) {
            Logger.warn(StringDecoder.decode(new byte[]{}, "") + placement);
            return false;
        }
        
        // Level indexes start at 0; with two levels per table, any lockLevel of 2 or more is
        // rejected here.
        if (lockLevel >= levelGroups.length) {
            Logger.debug(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), levelGroups.length, lockLevel));
            return false;
        }

        List<String> allSlotIds = new ArrayList<>();
        // 开头
        String[] startSlotIds = rotateArray(levelGroups[lockLevel][0], adIndex);
        Collections.addAll(allSlotIds, startSlotIds);
        if (allSlotIds.isEmpty()) {
            Logger.warn(StringDecoder.decode(new byte[]{}, "") + placement);
            return false;
        }
        Logger.debug(StringDecoder.decode(new byte[]{}, "") + allSlotIds.size());
        // 结尾
        if (levelGroups[lockLevel].length > 1 && (levelGroups[lockLevel][1].length > 0)) {
            String[] preloadIds = levelGroups[lockLevel][1];
            if (preloadIds.length > 0) {
                // 将剩余的预加载id也加入到该列表中
                Collections.addAll(allSlotIds, preloadIds);
                Logger.debug(StringDecoder.decode(new byte[]{}, "") + allSlotIds.size());

                // 关闭正在展示的预加载广告
                for (String id : preloadIds) {
                    if (loaders.containsKey(id)) {
                        BaseAdController preloadedController = loaders.get(id);
                        if (preloadedController != null) {
                            if (preloadedController.isDisplayed()){
                                preloadedController.dismiss();
                            }
                        }
                    }
                }
            }
        }
        // Advancing the index here makes the next request of this placement start one id later in
        // the main list.
        AppInitializer.incrementInt(placement + AdKeys.INDEX_SUFFIX);

        boolean isSerial = true;

        // 这些类型优先显示已加载的广告
        if(AdKeys.BP.equals(placement) || AdKeys.QP.equals(placement) || AdKeys.VIDEO.equals(placement)
                || AdKeys.YSDT.equals(placement)|| AdKeys.JL.equals(placement) ) {
            // 查找已加载且未展示的广告
            String loadedId = "";
            for (String slotId : allSlotIds) {
                Logger.debug(StringDecoder.decode(new byte[]{}, "") + slotId);
                if (loaders.containsKey(slotId)) {
                    BaseAdController controller = loaders.get(slotId);
                    if (controller != null) {
                        if (controller.isLoaded() && !controller.isDisplayed()) {
                            Logger.debug(StringDecoder.decode(new byte[]{}, "") + controller.adUnitId);
                            loadedId = controller.adUnitId;
                            break;
                        }
                    }
                }
            }
            // The remaining ids are preloaded in order; if nothing was loaded, the first id is
            // excluded because loadChain will request it itself.
            List<String> preSlotIds = new ArrayList<>(allSlotIds);
            if (TextUtils.isEmpty(loadedId)) {
                // 没有已加载的广告时，预加载除第一个外的广告位
                preSlotIds.remove(allSlotIds.get(0));
            } else {
                // 有已加载的广告时，预加载其余广告位
                preSlotIds.remove(loadedId);
            }
            // Started before showing, so other units load while the cached ad plays; preloadChain
            // stops at the first id that is already loaded.
            preloadChain(0, joinIds(StringDecoder.decode(new byte[]{}, ""), preSlotIds));
            // 显示已加载的广告
            if (loaders.containsKey(loadedId)) {
                BaseAdController controller = loaders.get(loadedId);
                if (controller != null && controller.isLoaded()) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, "") + loadedId);
                    controller.show(callback);
                    return true;
                }
            }

            // Non-serial chains show only the first id and, on its error, show any already loaded
            // id from the list instead of trying each id in turn.
            isSerial = false;
        }
        return loadChain(0, joinIds(StringDecoder.decode(new byte[]{}, ""), allSlotIds), callback, isSerial);
    }

    /**
     * Returns an empty string for a null or empty list, which loadChain and preloadChain then
     * treat as nothing to load.
     */
    private String joinIds(String separator, List<String> ids) {
        if (ids == null || ids.isEmpty()) return "";
        final String sep = TextUtils.isEmpty(separator) ? StringDecoder.decode(new byte[]{}, "") : separator;
        return TextUtils.join(sep, ids);
    }

    /**
     * 预加载指定槽位的广告
     * 
     * @param placement 场合标识
     * @param lockLevel 级别下标
     * @return 是否成功开始加载
     */
    public boolean preloadSlot(String placement, int lockLevel) {
        Logger.debug(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), placement, lockLevel));
        
        if (slotTable.containsKey(placement)) {
            String[][][] levelGroups = slotTable.get(placement);
            
            if (levelGroups == null || levelGroups.length == 0) {
                Logger.warn(StringDecoder.decode(new byte[]{}, ""));
                return false;
            }

            if(levelGroups[0].length == 0) {
                Logger.warn(StringDecoder.decode(new byte[]{}, ""));
                return false;
            }

            if (lockLevel >= levelGroups[0].length) {
                Logger.debug(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), levelGroups.length, lockLevel));
                return false;
            }
            String[] allSlotIds = levelGroups[lockLevel][0];

            for (String preId : allSlotIds) {
                if (loaders.containsKey(preId)) {
                    BaseAdController controller = loaders.get(preId);
                    if (controller != null && !controller.isLoaded()) {
                        // 尝试加载广告
                        controller.load();
                    }
                }
            }
            
            return true;
        } else {
            Logger.warn(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, ""), placement));
            return false;
        }
    }

    /**
     * 链式加载广告
     * 
     * @param index     当前索引
     * @param adIds     广告ID列表
     * @param callback  回调
     * @param isSerial  是否串行
     * @return             广告是否正在等待，展示中的广告也为true，false则是广告失败
     */
    private boolean loadChain(int index, String adIds, AdCallback callback, boolean isSerial) {
        Logger.debug(StringDecoder.decode(new byte[]{}, "") + index + StringDecoder.decode(new byte[]{}, "") + adIds);
        
        if (adIds == null || adIds.isEmpty()) {
            Logger.warn(StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        
        final List<String> ids = Arrays.asList(adIds.split(StringDecoder.decode(new byte[]{}, "")));
        final int currentIndex = index;
        
        // Past the last id the chain ends quietly; the end-of-chain reporting happens in
        // onAdError, not here.
        if (currentIndex >= ids.size()) {
            // 已到达链尾
            return false;
        }
        
        // 加载当前广告
        String currentAdId = ids.get(currentIndex);
        if (currentAdId == null) {
            Logger.warn(StringDecoder.decode(new byte[]{}, "") );
            return false;
        }

        // 根据广告ID获取加载器
        BaseAdController loader = loaders.get(currentAdId);
        if (loader == null) {
            Logger.warn(StringDecoder.decode(new byte[]{}, "") );
            return false;
        }

        // The wrapping callback reports events and forwards them to the caller's callback, which
        // may be null.
        loader.show(new AdCallback() {
            @Override
            public void onAdShown() {
                Logger.debug(StringDecoder.decode(new byte[]{}, "") + loader.adType + StringDecoder.decode(new byte[]{}, "") + loader.adUnitId + StringDecoder.decode(new byte[]{}, "") + loader.extraInfo);
                // Shown events are logged for every placement except xftb.
                if (!AdKeys.XFTB.equals(loader.adType)) {
                    AdConfigLoader.logEvent(loader.adType, 1, "", loader.extraInfo);
                }
                
                if (callback != null) callback.onAdShown();
            }

            @Override
            public void onAdError(int code, String message) {
                // 显示当前广告失败；串行时加载下一个
                Logger.warn(StringDecoder.decode(new byte[]{}, "") + loader.adType + StringDecoder.decode(new byte[]{}, "") + loader.adUnitId + StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + message);
                // Serial mode moves to the next id 100 ms later through the shared handler; only
                // the last failure records the fail time and reports the error.
                if(isSerial) {
                    if (currentIndex + 1 < ids.size()) {
                        BaseAdController.callbackHandler.schedule(() -> retryLoad(currentIndex, adIds, callback, isSerial), 100);
                    } else {
                        // 加载到了链尾
                        //保存最近加载失败的时间
                        BaseAdController.lastFailTimes.put(loader.adType, System.currentTimeMillis());
                        AdConfigLoader.reportEventWithExtra(loader.adType, 2,
                    code + StringDecoder.decode(new byte[]{}, "") + message);
                        // 通知错误回调
                        if (callback != null) {
                            // The pending action is dispatched only when a caller callback exists,
                            // and that dispatch is scheduled while onAdError is delivered
                            // immediately.
                            BaseAdController.callbackHandler.schedule(this::finishLater);
                            callback.onAdError(
                                    code,
                                    message);
                        }
                }
                } else {
                   // The loaded controller is shown with the caller's callback directly, so its
                   // shown, close and click events skip the reporting done by this wrapper.
                   for (String slotId : ids) {
                       if (loaders.containsKey(slotId)) {
                           BaseAdController controller = loaders.get(slotId);
                           if (controller != null && controller.isLoaded()) {
                               // 加载好的广告进行显示
                               controller.show(callback);
                               return;
                           }
                       }
                   }
                   // When no id in the list is loaded, the pending action is dispatched instead,
                   // whether or not a caller callback was given.
                   BaseAdController.callbackHandler.schedule(this::finishNow);

                }
            }

            // Takes the failed index and asks loadChain for the one after it, so a list of three
            // ids is tried at most as 0, 1, 2.
            private void retryLoad(int currentIndex, String adIds, AdCallback callback, boolean isSerial) {
                loadChain(currentIndex + 1, adIds, callback, isSerial);
            }

            // finishLater and finishNow both just dispatch the pending action; they differ only in
            // which error path schedules them.
            private void finishLater() {
                dispatchPendingAction();
            }

            private void finishNow() {
                dispatchPendingAction();
            }

            @Override
            public void onAdClosed() {
                Logger.debug(StringDecoder.decode(new byte[]{}, "") + loader.adType + StringDecoder.decode(new byte[]{}, "") + loader.adUnitId);
                AdConfigLoader.reportEventSimple(loader.adType, 4);

                if (callback != null) callback.onAdClosed();

            }

            @Override
            public void onAdClicked() {
                Logger.debug(StringDecoder.decode(new byte[]{}, "") + loader.adType + StringDecoder.decode(new byte[]{}, "") + loader.adUnitId);
                AdConfigLoader.reportEventSimple(loader.adType, 3);

                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onAdSkipped() {
                Logger.debug(StringDecoder.decode(new byte[]{}, "") + loader.adType + StringDecoder.decode(new byte[]{}, "") + loader.adUnitId);
                if (callback != null) callback.onAdSkipped();
            }
        });

        return true; // 加载链异步执行，返回true表示正在加载
    }

    /**
     * 链式预加载广告
     * 
     * @param index     当前索引
     * @param adIds     广告ID列表
     * @return          是否成功开始加载
     */
    private boolean preloadChain(int index, String adIds) {
        Logger.debug(StringDecoder.decode(new byte[]{}, "") + index + StringDecoder.decode(new byte[]{}, "") + adIds);
        
        if (adIds == null || adIds.isEmpty()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, "") );
            return false;
        }

        final List<String> ids = Arrays.asList(adIds.split(StringDecoder.decode(new byte[]{}, "") ));
        final int currentIndex = index;
        
        if (currentIndex >= ids.size()) {
            return false;
        }
        
        String currentAdId = ids.get(currentIndex);
        if (currentAdId == null) {
            Logger.warn( StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        BaseAdController loader = loaders.get(currentAdId);
        if (loader == null) {
            Logger.warn(StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        // 检测该广告是否有缓存
        if (loader.isLoaded()) {
            Logger.warn(StringDecoder.decode(new byte[]{}, "") + loader.adUnitId);
            return false;
        }

        // 加载当前广告
        loader.preload(false, new AdCallback() {
            @Override
            public void onAdShown() {
            }
            @Override
            public void onAdError(int code, String message) {

                Logger.warn(StringDecoder.decode(new byte[]{}, "") + loader.adType + StringDecoder.decode(new byte[]{}, "") + loader.adUnitId + StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + message);
                // A failed preload tries the next id after 100 ms; at the end of the list only the
                // fail time for that ad type is recorded, with nothing reported to a caller.
                if (currentIndex + 1 < ids.size()) {
                    BaseAdController.callbackHandler.schedule(() -> preloadNext(currentIndex, adIds), 100);
                } else {
                    // 加载到了链尾
                    //保存最近加载失败的时间
                    BaseAdController.lastFailTimes.put(loader.adType,System.currentTimeMillis());
                }
            }

            // Advances the index by one and restarts preloadChain with the same joined list.
            private void preloadNext(int currentIndex, String adIds) {
                preloadChain(currentIndex + 1, adIds);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdSkipped() {

            }
        });
        
        return true; // 预加载链异步执行
    }
    
    /**
     * 重排广告ID（根据偏移量）
     * 
     * @param adIds 原始广告ID列表
     * @param offset 偏移量
     * @return 重排后的列表
     */
    private String[] rotateArray(String[] adIds, int offset) {

        Logger.debug(StringDecoder.decode(new byte[]{}, "") + offset);
        Logger.debug(StringDecoder.decode(new byte[]{}, "") + String.join(StringDecoder.decode(new byte[]{}, ""), adIds));
        if( offset < 0 || adIds == null || adIds.length == 0) {
            return adIds;
        }
        int count = adIds.length;
        String[] showLevels = new String[count];
        for (int i = 0; i < count; i++) {
            showLevels[i] = adIds[ (i + offset) % count];
        }
        Logger.debug( StringDecoder.decode(new byte[]{}, "") + String.join(StringDecoder.decode(new byte[]{}, ""), showLevels));
        return showLevels;
    }
    
    // ========== 状态访问方法 ==========
    
    /**
     * 设置挂起的操作
     * 
     * @param action 操作标识
     */
    public void setPendingAction(String action) {
        this.pendingAction = action;
        Logger.debug(StringDecoder.decode(new byte[]{}, "") + action );
    }
    
    /**
     * 显示默认广告
     */
    public void showDefaultAd(AdCallback callback) {
        showSlot(AdKeys.KP, 1, callback);
    }

    // 任一 jl 广告已加载时返回 true，未加载的触发加载
    public boolean isGroupReady(){
        boolean anyReady = false;
        if (slotTable.containsKey(AdKeys.JL)) {
            String[][][] levelGroups = slotTable.get(AdKeys.JL);
            if( levelGroups == null) {
                return false;
            }
            String[] allSlotIds = levelGroups[0][0];
            for (String id : allSlotIds) {
                if (loaders.containsKey(id)) {
                    BaseAdController controller = loaders.get(id);
                    if (controller != null) {
                        if (controller.isLoaded()) {
                            anyReady = true;
                        } else {
                            // 尝试加载广告
                            controller.load();
                        }
                    }
                }
            }
        }
        return anyReady;
    }

    public void requestGroupOne(){
        Logger.debug( StringDecoder.decode(new byte[]{}, ""));
        requestAd(AdKeys.JL);
    }

    public void requestGroupTwo(){
        // The qp switch decides whether the request is made at all; otherwise only a log line is
        // written.
        if (AdSwitches.qpSwitch.canShow()) {
            Logger.info( StringDecoder.decode(new byte[]{}, ""));
            requestAd(AdKeys.QP);
        } else {
            Logger.info( StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void requestGroupThree() {
        // Before requesting bp, displayed ysdt and bp ads are dismissed; the counter only grows
        // when the request is allowed.
        if (AdSwitches.bpSwitch.canShow()) {
            Logger.info(StringDecoder.decode(new byte[]{}, ""));
            closePlacement(AdKeys.YSDT);
            closePlacement(AdKeys.BP);
            requestAd(AdKeys.BP);
            refreshCounter++;
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void requestGroupFour() {
        // Dismisses displayed zbn, bp and ysdt ads before requesting ysdt, so only the new feed ad
        // remains in those slots.
        if (AdSwitches.ysdtSwitch.canShow()) {
            Logger.info(StringDecoder.decode(new byte[]{}, ""));
            closePlacement(AdKeys.ZBN);

            closePlacement(AdKeys.BP);
            closePlacement(AdKeys.YSDT);
            requestAd(AdKeys.YSDT);

        } else {
            Logger.info( StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void requestGroupFive(){
        // Any displayed xftb ad is dismissed first so the new request can fill the banner slot.
        if (AdSwitches.xftbSwitch.canShow()) {
            closePlacement(AdKeys.XFTB);
            requestAd(AdKeys.XFTB);
        } else {
            Logger.info( StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void requestGroupSix(){
        // Any displayed zbn ad is dismissed first so the new request can fill the native
        // container.
        if (AdSwitches.zbnSwitch.canShow()) {
            closePlacement(AdKeys.ZBN);
            requestAd(AdKeys.ZBN);
        } else {
            Logger.info( StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void checkRefreshCounter() {
        Logger.debug( StringDecoder.decode(new byte[]{}, ""));
        // Example: feed count 2 gives limit 3, so with the counter at 3 the product 6 is positive
        // and 3 % 3 is 0, resetting it and requesting bp after 500 ms; a feed count of 0 or a
        // counter of 0 never triggers this.
        int limit = AdSwitches.bpSwitch.getFeedCount() + 1;
        if (AdSwitches.bpSwitch.getFeedCount() * refreshCounter > 0 && refreshCounter % limit == 0) {
            Logger.debug( StringDecoder.decode(new byte[]{}, "") );
            refreshCounter = 0;
            mainHandler.schedule(this::showDelayedAd, 500);
        } else {
            // 处理其他等待中的操作
            if( !TextUtils.isEmpty(pendingAction)){
                Logger.debug( StringDecoder.decode(new byte[]{}, "") );
                dispatchPendingAction();
            }
        }
    }

    /**
     * 释放信息流容器（ysdt 广告关闭后）
     */
    public void releaseContainer() {
        if (feedContainer != null) {
            feedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Run from mainHandler after the 500 ms delay; it requests bp without checking the bp switch
     * again.
     */
    private void showDelayedAd() {
        requestAd(AdKeys.BP);
    }
    
    /**
     * 分发挂起的操作
     */
    public void dispatchPendingAction() {
        Logger.debug(StringDecoder.decode(new byte[]{}, "") + pendingAction);
        if (!TextUtils.isEmpty(pendingAction)) {
            if (pendingAction.contains(MainActivity.UNITY_MSG) ){
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).sendMsg(MainActivity.UNITY_MSG);
                }
            } else if(pendingAction.contains(AdKeys.JL)) {
                requestGroupOne();
            } else if(pendingAction.contains(AdKeys.BP)) {
                // Unlike the other branches, bp is requested directly after its switch check,
                // without dismissing displayed ads.
                if (AdSwitches.bpSwitch.canShow()) {
                    requestAd(AdKeys.BP);
                }
            } else if(pendingAction.contains(AdKeys.QP)) {
                requestGroupTwo();
            } else if(pendingAction.contains(AdKeys.ZBN)) {
                requestGroupSix();
            } else if(pendingAction.contains(AdKeys.YSDT)) {
                requestGroupFour();
            }
            pendingAction = "";
        }
    }
    
    /**
     * 退出时显示广告
     */
    public void onExitRequested() {
        if(AdSwitches.isExitAdEnabled()) {
            if (AdSwitches.isExitRewardPreferred()){
                requestAd(AdKeys.JL);
            } else {
                requestAd(AdKeys.QP);
            }
            App.getInstance().exitApp(activity);
        } else {
            App.getInstance().exitApp(activity);
        }
    }
    
    /**
     * 启动时调度广告
     */
    public void scheduleAdsOnStart() {
        Logger.info(StringDecoder.decode(new byte[]{}, ""));
        // bp is requested at once only when its feed-draw flag is on; zbn and xftb follow through
        // mainHandler after 10 seconds either way.
        if (AdSwitches.bpSwitch.isFeedDrawOn()) {
            requestGroupThree();
        }
        // 10秒后请求 zbn 和 xftb 广告
        mainHandler.schedule(this::startGroupsDelayed, 10000);

    }

    /**
     * zbn is requested before xftb; each checks its own switch.
     */
    private void startGroupsDelayed() {
        requestGroupSix();
        requestGroupFive();
    }
    
    /**
     * 应用从后台返回时显示广告
     */
    public void onAppForeground() {
        // Displayed ads are dismissed first, then the startup requests run 1 second later on the
        // main looper.
        Logger.info( StringDecoder.decode(new byte[]{}, "") );
        showPendingAds();
        
        mainHandler.schedule(this::runStartupAds, 1000);
    }

    /**
     * Each request checks its own switch: kp through isEnabled, bp through showOnResume and then
     * again inside requestGroupThree, and zbn and xftb through their own canShow checks.
     */
    private void runStartupAds() {
        if (AdSwitches.kpSwitch.isEnabled()) {
            requestAd(AdKeys.KP);
        }
        if (AdSwitches.bpSwitch.showOnResume()) {
            requestGroupThree();
        }

        requestGroupSix();
        requestGroupFive();

    }

}
