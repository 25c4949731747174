package com.zalnetra.bulletinplusandroid.network.model.vimeo

/**
 * The data object of metrics_v2. No member of it is read, so Gson skips whatever keys it holds.
 */
class Data
