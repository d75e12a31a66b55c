// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.yandex.mobile.ads.common;

public class ImpressionData {
}
