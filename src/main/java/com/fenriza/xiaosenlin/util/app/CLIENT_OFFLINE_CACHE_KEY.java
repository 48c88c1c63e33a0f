/*
 * Enumerates keys for client-side offline cache entries, each paired with a Chinese display label.
 * The constant name itself serves as the storage key, as DownloadFileService does when it reads
 * UPDATE_VERSION from SharedPreferences.
 */
package com.fenriza.xiaosenlin.util.app;

public enum CLIENT_OFFLINE_CACHE_KEY {
    PLACE_FILTER_CACHE("景点筛选缓存"),
    USER_INFOR("用户信息数据"),
    GROUPON_FILTER_VERSION("团购筛选数据版本"),
    GROUPON_FILTER("团购筛选数据缓存"),
    GROUPON_LASTSEL_CITY("团购上次筛选城市"),

    INDEX_DATA_VERSION("首页数据版本"),
    INDEX_DATA("首页数据"),

    HISTORY("浏览历史"),

    TRAVEL("游记数据"),

    RAIDERS("攻略数据"),
    RAIDERSALLDATA("攻略全部数据"),

    BIND_COUPONSE("摇一摇优惠卷缓存"),

    BOOTANIM("开机动画"),
    UPDATE_VERSION("版本更新"),
    OTHER("其它");

    private String cnName;
    private CLIENT_OFFLINE_CACHE_KEY(String cnName){
        this.cnName = cnName;
    }

    /**
     * The code is exactly the constant name, e.g. "HISTORY".
     */
    public String getCode(){return name();}
    /**
     * 获取中文名称
     */
    public String getCnName() {
        return cnName;
    }
    /**
     * 根据code获取 中文名称，找不到时返回code本身
     */
    public static String getCnName(String code) {
        // Linear, case-sensitive scan over every constant: "HISTORY" returns its label, but
        // "history" falls through.
        for (CLIENT_OFFLINE_CACHE_KEY asi : CLIENT_OFFLINE_CACHE_KEY.values()) {
            if (asi.getCode().equals(code)) {
                return asi.getCnName();
            }
        }
        // Unknown codes are returned unchanged instead of raising an error. A null code also comes
        // back as null.
        return code;
    }

    @Override
    public String toString() {
        return "code:" + name() + ",cnName:" + cnName;
    }
}
