/*
 * Maps each ad slot constant to a per-platform position-ID key name, one map per ad SDK. The two
 * native slots share one native key in every map, so a simple native view and a list native view
 * resolve to the same position.
 */
package com.quadaTix.superclean

//广告位ID
const val AD_SPLASH = "ad_splash"
const val AD_NATIVE_SIMPLE = "ad_native_simple"
const val AD_NATIVE_RECYCLERVIEW = "ad_native_recyclerview"
const val AD_BANNER = "ad_banner"
const val AD_INTER = "ad_inter"
const val AD_REWARD = "ad_reward"

//各个广告SDK的APPID配置
const val CSJ_KEY = "CSJ_APP_ID"
/**
 * Each platform key here has a matching position map below, and all three maps cover the same six
 * slot constants.
 */
const val GDT_KEY = "GDT_APP_ID"
const val BAIDU_KEY = "BAIDU_APP_ID"

//适配多个广告平台的配置
val CSJ_POS_MAP = mapOf(
    AD_SPLASH to "CSJ_SPLASH_POS_ID",
    AD_NATIVE_SIMPLE to "CSJ_NATIVE_POS_ID",
    AD_NATIVE_RECYCLERVIEW to "CSJ_NATIVE_POS_ID",
    AD_BANNER to "CSJ_BANNER_POS_ID",
    AD_INTER to "CSJ_INTER_POS_ID",
    AD_REWARD to "CSJ_REWARD_POS_ID"
)

val GDT_POS_MAP = mapOf(
    AD_SPLASH to "GDT_SPLASH_POS_ID",
    AD_NATIVE_SIMPLE to "GDT_NATIVE_POS_ID",
    AD_NATIVE_RECYCLERVIEW to "GDT_NATIVE_POS_ID",
    AD_BANNER to "GDT_BANNER_POS_ID",
    AD_INTER to "GDT_INTER_POS_ID",
    AD_REWARD to "GDT_REWARD_POS_ID"
)

val BAIDU_POS_MAP = mapOf(
    AD_SPLASH to "BAIDU_SPLASH_POS_ID",
    AD_NATIVE_SIMPLE to "BAIDU_NATIVE_POS_ID",
    AD_NATIVE_RECYCLERVIEW to "BAIDU_NATIVE_POS_ID",
    AD_BANNER to "BAIDU_BANNER_POS_ID",
    AD_INTER to "BAIDU_INTER_POS_ID",
    AD_REWARD to "BAIDU_REWARD_POS_ID"
)
