/*
 * Bridges the native Cocos2d-x game code and Android with its ad, analytics, remote-config and
 * social libraries. Native code calls the public static methods, which reach the running activity
 * through the static _Instance set in onCreate. Most of these methods hop to the UI thread or the
 * GL thread before doing any work. Ad and config results flow back through the native callbacks,
 * while listeners set flags such as mIsLoadedInterstitialAd that the has methods read. Lifecycle
 * callbacks forward to GameChannel and GameSupporter, and the immersive full-screen flags are
 * re-applied on resume, on focus and on touch.
 */
package com.elsatra.game;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import c.c.b.d.j.d_2;
import c.c.b.d.j.i;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.a_2;
import com.facebook.appevents.g_2;
import com.facebook.n;
import com.facebook.w;
import com.google.android.gms.ads.d0.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;
import com.google.firebase.remoteconfig.f_2;
import com.google.firebase.remoteconfig.k;
import com.hn.framework.Log;
import com.hn.framework.PlatformHelper;
import com.hn.market.export.GameChannel;
import com.onesignal.m1;
import com.elsatra.link3deluxe.R;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Of the interface, only onConnectionFailed is shown here, and it only logs.
 */
public class AppActivity extends Cocos2dxActivity implements
		com.google.android.gms.common.api.GoogleApiClient.c_2 {
	private static final String TAG = "[3LINK] AppActivity";

    private a_2 accessToken;

	/**
	 * Holds Build.VERSION.SDK_INT. It is assigned in onCreate and again in onResume, but only
	 * onCreate reads it, to choose uiOptions.
	 */
	int currentApiVersion;

	protected PendingIntent pendingIntent;

	/**
	 * System UI visibility bit mask computed once in onCreate. onResume, onWindowFocusChanged,
	 * dispatchTouchEvent and the visibility listeners re-apply it whenever full-screen mode has
	 * been cleared.
	 */
	int uiOptions;

	/**
	 * Value sent as the "status" extra of the pay-result message that updatePayResult posts.
	 */
	private int status = 0;

	/**
	 * Created and initialised in onCreate. onResume, onStart, onStop and onActivityResult call it
	 * without a null check, so they rely on onCreate having run first.
	 */
	private GameSupporter gameSupporter = null;

	/**
	 * Set to this partway through onCreate. Every static bridge method dereferences it, so none of
	 * them may be called before the activity is created; only dealSMS and canSendSMS check it for
	 * null.
	 */
	public static AppActivity _Instance;

	//admob
	public h mBannerAd = null;

	/**
	 * Created once by initAdsComponent on the UI thread. Its listener keeps
	 * mIsLoadedInterstitialAd in step and requests a new ad after each close, so one object serves
	 * the whole session.
	 */
	public l mInterstitialAd = null;

	/**
	 * Both video fields are replaced by a fresh object on every loadRewardedVideoAd or
	 * loadContinueVideoAd call. A load started earlier keeps its own callback, but the field
	 * points at the latest object.
	 */
	public com.google.android.gms.ads.d0.b_2 mVideoRewardAd = null;
	public com.google.android.gms.ads.d0.b_2 mVideoContinueAd = null;

	// Layout
	public LinearLayout mLayoutContentBannerAd = null;

	/**
	 * Ready flags read by the has methods. Each is set true only by a load callback. They are
	 * cleared by a failed load for the banner and both videos, and by a close for the interstitial
	 * and both videos.
	 */
	public boolean mIsLoadedBannerAd = false;
	public boolean mIsLoadedInterstitialAd = false;
	public boolean mIsLoadedVideoRewardAds = false;
	public boolean mIsLoadedVideoContinueAds = false;

    //Firebase
	f_2 mFirebaseRemoteConfig = null;

	private boolean isCurrConnected = true;

	/**
	 * Static entry for native code. It calls rateApp on the calling thread, so _Instance must
	 * already be set.
	 */
	public static void rate() {
		Log.v("rate", "rateApp");
		_Instance.rateApp();
	}

	public void remind() {
	}

	/**
	 * Forwards to GameChannel on the GL thread only when isSendToFacebook is true; otherwise
	 * nothing is logged or sent. GameChannel receives the arguments in a different order: name,
	 * product name, price, product id, quantity, currency.
	 */
	public static void trackingEventIAP(final String EventName, final String productName,
			final String productId,
			final String currency, final float Pricing, final int quantity,
			boolean isActiveAdmob, final boolean isSendToFacebook) {
		if (isSendToFacebook) {
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Log.i("AppActivity-IAP-FB", "EventName: " + EventName + " | ProductName: "
							+ productName
							+ " | ProductId: " + productId + " | Price: " + Pricing
							+ " | Quantity:"
							+ " " + quantity + " | Currency:" + " " + currency);
					GameChannel.getInstance()
							.trackingPurchaseIAP(EventName, productName, Pricing, productId,
									quantity,
									currency);
				}
			});
		}

	}

	/**
	 * Uses the same gate as trackingEventIAP. Only EventName, currency and Amount reach
	 * GameChannel; valueToSum appears only in the log line.
	 */
	public static void trackingEventPurchaseDeposit(final String EventName,
			final String currency, final float Amount,
			final float valueToSum, boolean isActiveAdmob,
			final boolean isSendToFacebook) {
		if (isSendToFacebook) {
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Log.i("AppActivity-Deposit-FB", "EventName: " + EventName + " | Amount: "
							+ Amount
							+ " | Currency: " + currency + " | valueToSum" + valueToSum);
					GameChannel.getInstance()
							.trackingPurchaseDeposit(EventName, currency, Amount);
				}
			});
		}

	}

	/**
	 * Same flag gate. Event name, parameter name, string value, float value and valueToSum are
	 * passed unchanged to GameChannel on the GL thread.
	 */
	public static void trackingEventOneParam(final String EventName, final String paramName,
			final String paramStringVal, final float paramFloatVal,
			final float valueToSum, boolean isActiveAdmob,
			final boolean isSendToFacebook) {
		if (isSendToFacebook) {
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Log.i("AppActivity-FB", "EventName: " + EventName + " | ParamName: "
							+ paramName
							+ " | paramStringVal: " + paramStringVal + " | paramFloatVal: "
							+ paramFloatVal + " | valueToSum: " + valueToSum);
					GameChannel.getInstance()
							.trackingEventOneParam(EventName, paramName, paramStringVal,
									paramFloatVal, valueToSum);
				}
			});
		}

	}

	/**
	 * Same as trackingEventOneParam, with a second parameter name passed through to GameChannel.
	 */
	public static void trackingEventTwoParam(final String EventName, final String paramName,
			final String paramName2, final String paramStringVal,
			final float paramFloatVal,
			final float valueToSum, boolean isActiveAdmob,
			final boolean isSendToFacebook) {
		if (isSendToFacebook) {
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Log.i("AppActivity-FB", "EventName: " + EventName + " | ParamName: "
							+ paramName
							+ " | paramStringVal: " + paramStringVal + " | paramFloatVal: "
							+ paramFloatVal + " | valueToSum: " + valueToSum);
					GameChannel.getInstance()
							.trackingEventTwoParam(EventName, paramName, paramName2,
									paramStringVal,
									paramFloatVal, valueToSum);
				}
			});
		}

	}

	/**
	 * Runs on the GL thread rather than the UI thread. Any exception from the service lookup or
	 * the vibrate call is swallowed, so native code gets no signal that vibration failed.
	 */
	public static void vibration(final int duration) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				try {
					Vibrator v = (Vibrator) _Instance.getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(duration);
				} catch (Exception e) {
				}
			}
		});
	}

	public static void requestPhonePermission() {
		Log.v("Permission", "Permission is revoked");
		// Uses request code 2; the storage request uses 1.
		androidx.core.app.a_2.a(_Instance,
				new String[]{Manifest.permission.CALL_PHONE}, 2);
	}

	public static void sharedFacebookLink(final String link) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GameChannel.getInstance().sharedLinkFacebook(link);
			}
		});
	}

	public static void showMessageFB(final String url) {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String[] separated = url.split("/");
				String myId = separated[separated.length - 1];
				Log.i(TAG, " showMessageFB My app: " + myId);
				String URI = "http://m.me/" + myId;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URI));
				_Instance.startActivity(intent);
			}
		});
	}

	public static void showSharedFB() {
		Log.i(TAG, "showSharedFB");
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameChannel.getInstance()
						.sharedFacebookContent(_Instance.getLinkRateApp(
								"https://play.google.com/store/apps/details"),
								_Instance.getResources().getString(R.string.content_quote),
								_Instance.getResources().getString(R.string.content_hashtag));
			}
		});
	}

	/**
	 * Sets up only the interstitial. The banner is created lazily by showBannerAds, and the videos
	 * by their own load methods.
	 */
	public static void initComponent() {
		Log.i(TAG, "initComponent");
		_Instance.initAdsComponent();
	}

	/**
	 * pLoadBannerRectAds only logs, so this call does nothing beyond that log line.
	 */
	public static void loadBannerRectAds() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_Instance.pLoadBannerRectAds();
			}
		});
	}

	public static boolean hasBannerRectAds() {
		return false;
	}

	public static void showBannerRectAds() {

	}

	public static void hideBannerRectAds() {

	}

	public static void loadBannerAds() {

	}

	/**
	 * True only after the banner listener reports a load. The banner does not exist at all until
	 * showBannerAds first runs.
	 */
	public static boolean hasBannerAds() {
		return _Instance.mIsLoadedBannerAd;
	}

	/**
	 * The first call creates the hidden banner and starts its load, then makes it visible at once,
	 * possibly before the load has finished. Later calls find the banner already built and only
	 * toggle its visibility and enabled state.
	 */
	public static void showBannerAds() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_Instance.pLoadBannerAds();
				_Instance.mBannerAd.setVisibility(View.VISIBLE);
				_Instance.mBannerAd.setEnabled(true);
			}
		});
	}

	/**
	 * The null check is needed because the banner exists only after the first showBannerAds.
	 */
	public static void hideBannerAds() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_Instance.mBannerAd != null) {
					_Instance.mBannerAd.setVisibility(View.GONE);
					_Instance.mBannerAd.setEnabled(false);
				}
			}
		});
	}

	public static void setBannerAdsPosX(int posX) {

	}

	public static boolean hasInterstitial() {
		Log.v(TAG, "hasInterstitial");
		return _Instance.mIsLoadedInterstitialAd;
	}

	/**
	 * When the ad object is missing or its readiness check fails, only a debug line is logged, and
	 * native code receives no callback.
	 */
	public static void showInterstitial() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_Instance.mInterstitialAd != null && _Instance.mInterstitialAd.b()) {
					_Instance.mInterstitialAd.c();
				} else {
					Log.d("Admob", "The interstitial wasn't loaded yet.");
				}
			}
		});
	}

	public static boolean hasVideoContinue() {
		Log.v(TAG, "hasVideoContinue");
		return _Instance.mIsLoadedVideoContinueAds;
	}

	/**
	 * Each call builds a new ad object. Calling it again while an earlier load is pending replaces
	 * the reference held in mVideoContinueAd.
	 */
	public static void loadVideoContinue() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_Instance.loadContinueVideoAd();
			}
		});
	}

	/**
	 * Only a reward reaches native code, as onVideoContinueResult(true). A close without a reward
	 * sends nothing, and the error callback is empty, so native code never receives a false result
	 * here. Closing clears the ready flag and starts the next load on the UI thread.
	 */
	public static void showVideoContinue() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_Instance.mVideoContinueAd != null && _Instance.mVideoContinueAd.a()) {
					c_2 adCallback = new c_2() {
						@Override
						public void a() {
							Log.i(TAG, "showVideoContinue onRewardedAdClosed");
							_Instance.mIsLoadedVideoContinueAds = false;
							_Instance.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_Instance.loadContinueVideoAd();
								}
							});
						}

						@Override
						public void a(com.google.android.gms.ads.a_2 adError) {
						}

						@Override
						public void a(com.google.android.gms.ads.d0.a_2 rewardItem) {
							_Instance.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Log.i(TAG, "showVideoContinue onRewarded true");
									onVideoContinueResult(true);
								}
							});
						}

						@Override
						public void b() {
							Log.i(TAG, "showVideoContinue onRewardedAdOpened");
						}
					};
					_Instance.mVideoContinueAd.a(_Instance, adCallback);
				} else {
					Log.d(TAG + "Admob showVideoContinue", "The video wasn't loaded yet.");
				}
			}
		});

	}

	public static boolean hasVideoReward() {
		Log.v(TAG, "hasVideoReward");
		return _Instance.mIsLoadedVideoRewardAds;
	}

	public static void loadVideoReward() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_Instance.loadRewardedVideoAd();
			}
		});
	}

	/**
	 * Mirrors showVideoContinue for the reward slot. A reward sends onVideoRewardResult(true), and
	 * a close clears mIsLoadedVideoRewardAds and reloads.
	 */
	public static void showVideoReward() {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_Instance.mVideoRewardAd != null && _Instance.mVideoRewardAd.a()) {
					c_2 adCallback = new c_2() {
						@Override
						public void a() {
							Log.i(TAG, "showVideoContinue onRewardedAdClosed");
							_Instance.mIsLoadedVideoRewardAds = false;
							_Instance.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_Instance.loadRewardedVideoAd();
								}
							});
						}

						@Override
						public void a(com.google.android.gms.ads.a_2 adError) {
						}

						@Override
						public void a(com.google.android.gms.ads.d0.a_2 rewardItem) {
							_Instance.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Log.i(TAG, "showVideoReward onRewarded true");
									onVideoRewardResult(true);
								}
							});
						}

						@Override
						public void b() {
							Log.i(TAG, "showVideoContinue onRewardedAdOpened");
						}
					};
					_Instance.mVideoRewardAd.a(_Instance, adCallback);
				} else {
					Log.d(TAG + "Admob showVideoReward", "The video wasn't loaded yet.");
				}
			}
		});
	}

	/**
	 * Runs on the UI thread. The clip label "clipboard" is fixed, and the text is stored as plain
	 * text unchanged.
	 */
	public static void copyTextToClipboard(final String text) {
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager cmb = (ClipboardManager) _Instance
						.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("clipboard", text);
				cmb.setPrimaryClip(clip);
			}
		});

	}

	/**
	 * Requires initFirebase to have run in onCreate. When the task succeeds, the updated flag is
	 * only logged, and onFirebaseFetchCompletedResult is called on the UI thread whether or not
	 * any values changed. An unsuccessful task produces no callback at all.
	 */
	public static void callFirebaseFetch() {
		Log.i(TAG, "callFirebaseFetch");
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_Instance.mFirebaseRemoteConfig.c()
						.a(_Instance, new d_2<Boolean>() {
							@Override
							public void a(i<Boolean> task) {
								if (task.e()) {
									boolean updated = task.b();
									Log.d(TAG, "Config params updated: " + updated);
									_Instance.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											AppActivity.onFirebaseFetchCompletedResult();
										}
									});
								}
							}
						});
			}
		});
	}

	/**
	 * The four getters read synchronously from the config instance built in initFirebase. They
	 * return whatever that instance holds at the moment of the call, so fetched values appear only
	 * after onFirebaseFetchCompletedResult.
	 */
	public static boolean getFirebaseBoolean(final String key) {
		boolean value = _Instance.mFirebaseRemoteConfig.a(key);
		Log.i(TAG, "getFirebaseBoolean: key " + key + "; Value: " + value);
		return value;
	}

	public static double getFirebaseDouble(final String key) {
		double value = _Instance.mFirebaseRemoteConfig.b(key);
		Log.i(TAG, "getFirebaseDouble: key " + key + "; Value: " + value);
		return value;
	}

	public static long getFirebaseLong(final String key) {
		long value = _Instance.mFirebaseRemoteConfig.c(key);
		Log.i(TAG, "getFirebaseLong: key " + key + "; Value: " + value);
		return value;
	}

	public static String getFirebaseString(final String key) {
		String value = _Instance.mFirebaseRemoteConfig.d(key);
		Log.i(TAG, "getFirebaseString: key " + key + "; Value: " + value);
		return value;
	}

	/**
	 * From API 23 the answer comes from checkSelfPermission for CALL_PHONE, and a log line is
	 * written only on a grant.
	 */
	public static boolean isHavePhonePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (_Instance.checkSelfPermission(Manifest.permission.CALL_PHONE)
					== PackageManager.PERMISSION_GRANTED) {
				Log.v("Permission", "Permission is granted");
				return true;
			} else {
				return false;
			}
		} else { //permission is automatically granted on sdk<23 upon installation
			Log.v("Permission", "Permission is granted");
			return true;
		}
	}


	/**
	 * Implemented in native code. The ad listeners in this class only ever pass true to the ad
	 * callbacks; the permission callbacks can receive either value.
	 */
	public static native void onVideoContinueLoaded(boolean result);

	public static native void onVideoContinueResult(boolean result);

	public static native void onVideoRewardLoaded(boolean result);

	public static native void onVideoRewardResult(boolean result);

	public static native void onInterstitialLoaded(boolean result);

	public static native void onFirebaseFetchCompletedResult();

	public static native void onPhonePermissionsResult(boolean result);

	public static native void onDeepLink(String url);

	private Handler smsHandler = new Handler();

	/**
	 * Does nothing when the device has neither telephony feature or the activity is not yet
	 * created. Otherwise it opens the SMS composer on the calling thread.
	 */
	public static void dealSMS(String phone, String message) {
		if (canSendSMS()) {
			if (_Instance != null) {
				_Instance.sendSMSPopup(phone, message);
			}
		}
	}

	/**
	 * Uses the app-link resource when either Facebook package is installed, and the web link
	 * otherwise. Unlike showMoreApp, it has no fallback if startActivity throws.
	 */
	public static void showFanpage() {
		Log.i(TAG, "showFanpage");
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isFacebookInstalled()) {
					_Instance.startActivity(_Instance.openLinkIntentForUrl(
							_Instance.getResources().getString(R.string.link_fb_app)));
				} else {
					_Instance.startActivity(_Instance.openLinkIntentForUrl(
							_Instance.getResources().getString(R.string.link_fb)));
				}
			}
		});
	}

	/**
	 * Tries the market link first. If no activity handles it, the normal web link is opened
	 * instead, and a failure there propagates.
	 */
	public static void showMoreApp() {
		Log.i(TAG, "showMoreApp");
		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					_Instance.startActivity(_Instance.openLinkIntentForUrl(
							_Instance.getResources().getString(R.string.link_moregame_market)));
				} catch (ActivityNotFoundException e) {
					_Instance.startActivity(_Instance.openLinkIntentForUrl(
							_Instance.getResources().getString(R.string.link_moregame_normal)));
				}
			}
		});
	}

	/**
	 * Storage-permission result for native code, sent from onRequestPermissionsResult.
	 */
	public static native void onPermissionsResult(boolean result);

	/**
	 * Checks device features only, not the SMS permission or whether an SMS app is installed.
	 */
	public static boolean canSendSMS() {
		if (_Instance == null)
			return false;
		return _Instance.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) || _Instance.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);
	}

	/**
	 * Uses request code 1, which onRequestPermissionsResult maps back to onPermissionsResult on
	 * denial. If the request itself throws, the error is logged and native code gets no result.
	 */
	public static void requestWriteExternalStorage() {
		Log.v("Permission", "Permission is revoked");
		try {
			androidx.core.app.a_2.a(_Instance, new String[]
					{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		} catch (Exception e) {
			Log.e(TAG, "requestWriteExternalStorage ERROR: " + e.getMessage());
		}
	}

	/**
	 * Same version split as isHavePhonePermission, applied to WRITE_EXTERNAL_STORAGE.
	 */
	public static boolean isHaveWriteExternalStorage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (_Instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				Log.v("Permission", "Permission is granted");
				return true;
			} else {
				return false;
			}
		} else { //permission is automatically granted on sdk<23 upon installation
			Log.v("Permission", "Permission is granted");
			return true;
		}
	}

	/**
	 * Returns true as soon as any one marker in the build properties matches. The brand and device
	 * tests must both hold together.
	 */
	public static boolean isEmulator() {
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);
	}

	/**
	 * The token is logged in full before it is returned.
	 */
	public static String getPushToken() {
		String pushToken = m1.y().a().b();
		Log.i("getPushToken", "PushToken : " + pushToken);
		return pushToken;
	}

	/**
	 * False unless the SIM is ready and reports a two-character code. Only exactly "VN" or "vn"
	 * match, so a mixed-case code such as "Vn" would not.
	 */
	public static boolean isPhoneInVietNam(){
		TelephonyManager telMgr = (TelephonyManager) _Instance
				.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		if (simState == TelephonyManager.SIM_STATE_READY) {
			String simCountry = telMgr.getSimCountryIso();
			if (simCountry != null && simCountry.length() == 2) { // SIM country
				Log.i("AppActiviy", "simCountry " + simCountry);
				if(simCountry.equals("VN") || simCountry.equals("vn")){
					return true;
				}
				else{
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the code exactly as the SIM reports it, without changing its case. It returns ""
	 * when the SIM is not ready or the code is not two characters long.
	 */
	public static String getSimCountry(){
		TelephonyManager telMgr = (TelephonyManager) _Instance
				.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		if (simState == TelephonyManager.SIM_STATE_READY) {
			String simCountry = telMgr.getSimCountryIso();
			if (simCountry != null && simCountry.length() == 2) { // SIM country
				Log.i("AppActiviy", "getSimCountry simCountry " + simCountry);
				return simCountry;
			}
		}
		return "";
	}

	/**
	 * countryAllow is a comma-separated list, and each entry is compared against the SIM code in
	 * all-upper and all-lower form. With "VN,TH" and SIM code "th", the entry "TH" lowers to "th"
	 * and matches. Entries are not trimmed, so "VN, TH" yields " TH", which can never equal a
	 * two-character code.
	 */
	public static boolean isAllowCountry(String countryAllow){
		Log.i(TAG, "isAllowCountry: " + countryAllow);
		TelephonyManager telMgr = (TelephonyManager) _Instance
				.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		if (simState == TelephonyManager.SIM_STATE_READY) {
			String simCountry = telMgr.getSimCountryIso();
			if (simCountry != null && simCountry.length() == 2) { // SIM country
				Log.i("AppActiviy", "simCountry " + simCountry);
				String[] allow = countryAllow.split(",");
				for(int i=0; i< allow.length; i++){

					String countryUpper = allow[i].toUpperCase();

					String countryLower = allow[i].toLowerCase();

					Log.i("AppActiviy", "isAllowCountry [[ Country Upper: " + countryUpper + " | Lower: " + countryLower);

					if(simCountry.equals(countryUpper) || simCountry.equals(countryLower)){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Avoids repeating the maker when the model already starts with it; the comparison is
	 * case-sensitive. Manufacturer "samsung" with model "SM-G960F" gives "Samsung SM-G960F".
	 * Manufacturer "Acme" with model "Acme One" gives "Acme One" through capitalize(model).
	 */
	public static String getMobileModel() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		String strModel = ""; 
		if (model.startsWith(manufacturer)) {
			strModel =  capitalize(model);
		} else {
			strModel =  capitalize(manufacturer) + " " + model;
		}
		Log.i(TAG, "Device Model: " + strModel);
		return strModel;
	}

	public static String getPackageNameJNI(){
		return _Instance.getPackageName();
	}

	/**
	 * Returns the versionName of this app's own package, not the system version. The empty default
	 * remains only if the lookup throws.
	 */
	public static String getMobileOSVersion() {
		Log.i(TAG, "Device OS version: START");
		String versionName = "";
		try {
			PackageInfo pInfo = _Instance.getPackageManager().getPackageInfo(_Instance.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "Device OS version: " + versionName);
		return versionName;
	}

	/**
	 * Upper-cases the first letter at the start and the first letter after each whitespace, and
	 * keeps every other character. "lg electronics" becomes "Lg Electronics". A leading non-letter
	 * keeps the flag set, so "1plus one" becomes "1Plus One". Null or empty input is returned as
	 * it is.
	 */
	private static String capitalize(String s) {
		if (TextUtils.isEmpty(s)) {
			return s;
		}
		char[] arr = s.toCharArray();
		boolean capitalizeNext = true;
		StringBuilder phrase = new StringBuilder();
		for (char c : arr) {
			if (capitalizeNext && Character.isLetter(c)) {
				phrase.append(Character.toUpperCase(c));
				capitalizeNext = false;
				continue;
			} else if (Character.isWhitespace(c)) {
				capitalizeNext = true;
			}
			phrase.append(c);
		}
		return phrase.toString();
	}

	public static String getAdUserId(){
		return "";
	}

	/**
	 * Checks the main package first and the lite package only if the main one is absent; true if
	 * either is installed.
	 */
	public static boolean isFacebookInstalled() {
		boolean isInstall = isPackageInstalled("com.facebook.katana");
		if (!isInstall) {
			isInstall = isPackageInstalled("com.facebook.lite");
		}
		return isInstall;
	}

	/**
	 * Same two-step check, applied to the two messenger packages.
	 */
	public static boolean isFacebookMessengerInstalled() {
		boolean isInstall = isPackageInstalled("com.facebook.orca");
		if (!isInstall) {
			isInstall = isPackageInstalled("com.facebook.mlite");
		}
		return isInstall;
	}



	/**
	 * Looks only at the interface named wlan0. Bytes 1a 2b 3c 4d 5e 6f build "1a:2b:3c:4d:5e:6f:",
	 * the trailing colon is dropped for the log, and the returned form is "1a2b3c4d5e6f". A null
	 * hardware address, no wlan0 interface, or any exception all yield "".
	 */
	public static String getWifiMacAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] mac = intf.getHardwareAddress();
				if (mac == null) return "";


				StringBuilder buf = new StringBuilder();
				for (byte aMac : mac) {
					// Two digits a byte, so the address keeps its length once the colons are stripped.
					buf.append(String.format("%02x:", aMac & 0xFF));
				}

				if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
				String macStr = buf.toString().replace(":", "");
				Log.i(TAG, "GET MAC SUCCESS: " + buf.toString());
				Log.i(TAG, "GET MAC SUCCESS (sort): " + macStr);
				return macStr;
			}
		} catch (Exception e) {
			Log.e(TAG, "Get MAC ERROR: " + e.getMessage());
		}
		return "";
	}

	/**
	 * A NameNotFoundException from getPackageInfo is the not-installed signal. The method requires
	 * _Instance to be set.
	 */
	public static boolean isPackageInstalled(String packagename) {
		PackageManager pm;
		Log.v("HELPER", "isPackageInstalled -> " + packagename);
		pm = _Instance.getApplicationContext().getPackageManager();
		if (pm != null) {
			try {
				pm.getPackageInfo(packagename, 0);
				Log.v("HELPER", "isPackageInstalled -> INSTALLED");
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				Log.v("HELPER","isPackageInstalled -> NOT INSTALLED");
				return false;
			}
		}
		return false;
	}

	/**
	 * Formats the Wi-Fi connection's address as dotted IPv4 text. Any exception, such as a failed
	 * service lookup, logs and returns "".
	 */
	public String getWifiIPLocalAddress()
	{
		try
		{
			WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			return Formatter.formatIpAddress(wifiInfo.getIpAddress());
		}
		catch (Exception e)
		{
			Log.e(TAG, "getWifiIPLocalAddress FAILED: " + e.getMessage());
			return "";
		}
	}

	/**
	 * True only when the active network exists, is connected, and is of Wi-Fi type. Any exception
	 * is logged and gives false.
	 */
	public boolean isWifiAvailable() {
		boolean isConnected = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// checking for WIFI
			if (networkInfo != null && networkInfo.isConnected()) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					isConnected = true;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "isWifiAvailable FAILED: " + e.getMessage());
		}
		return isConnected;
	}

	/**
	 * Runs the search only when the active network is of mobile type. It then returns the first
	 * non-loopback IPv4 address of any interface in enumeration order, which need not belong to
	 * the mobile interface. In every other case, and on a SocketException, it returns "".
	 */
	public String getMobileIPLocalAddress() {
		ConnectivityManager connManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				try {
					for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
							.hasMoreElements();) {
						NetworkInterface intf = en.nextElement();
						for (Enumeration<InetAddress> enumIpAddr = intf
								.getInetAddresses(); enumIpAddr.hasMoreElements();) {
							InetAddress inetAddress = enumIpAddr.nextElement();
							if (!inetAddress.isLoopbackAddress() && !(inetAddress instanceof Inet6Address)) {
								return inetAddress.getHostAddress();
							}
						}
					}
					
				} catch (SocketException ex) {
					Log.e(TAG, "getMobileIPLocalAddress FAILED: " + ex.getMessage());
				}
			}
		}

		return "";
	}

	/**
	 * Chooses the source by isWifiAvailable. A connected network that is neither Wi-Fi nor mobile
	 * falls through to getMobileIPLocalAddress and yields "".
	 */
	public static String getLocalIpAddress() {
		if (_Instance.isWifiAvailable()) {
			return _Instance.getWifiIPLocalAddress();
		} else {
			return _Instance.getMobileIPLocalAddress();
		}
	}


	protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
		Log.i(TAG, "onActivityResult: requestCode: " + requestCode + " ResultCode: " + responseCode);
		GameChannel.getInstance().onActivityResult(requestCode, responseCode, intent);
		// gameSupporter is set in onCreate. Results reach GameChannel first, then gameSupporter.
		gameSupporter.onActivityResult(requestCode, responseCode, intent);
	}

	/**
	 * Called once from onCreate. The app context is initialised first; the config instance and
	 * settings built after it are what callFirebaseFetch and the getFirebase getters use.
	 */
	public void initFirebase() {
		com.google.firebase.c_2.a(getApplicationContext());

		mFirebaseRemoteConfig = f_2.e();

		k.b_2 builder = new k.b_2();

		builder.a(3600L);

		k configSettings = builder.a();

		mFirebaseRemoteConfig.a(configSettings);
	}

	/**
	 * Returns early once the interstitial exists. The object is only created inside a UI-thread
	 * runnable, so the guard takes effect only after that runnable has run.
	 */
	public void initAdsComponent() {
		Log.i(TAG, "-------=========== initAdsComponent ==========-------");
		if (_Instance.mInterstitialAd != null) {
			return;
		}

		_Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Create the InterstitialAd and set the adUnitId.
				_Instance.mInterstitialAd = new l(_Instance);
				// Defined in res/values/strings.xml
				_Instance.mInterstitialAd.a(_Instance.getResources().getString
						(R.string.ads_admob_interstitial));
				_Instance.mInterstitialAd.a(_Instance.getAdRequest());
				_Instance.mInterstitialAd.a(new com.google.android.gms.ads.c_2() {
					@Override
					public void b(int errorCode) {
						Log.i(TAG, "mInterstitialAd onAdFailedToLoad: " + errorCode);
					}

					@Override
					public void m() {
						Log.i(TAG, "mInterstitialAd onAdClosed");
						_Instance.mIsLoadedInterstitialAd = false;
						_Instance.mInterstitialAd.a(_Instance.getAdRequest());
					}

					@Override
					public void q() {
						Log.i(TAG, "mInterstitialAd onAdLeftApplication");
					}

					@Override
					public void v() {
						Log.i(TAG, "mInterstitialAd onAdLoaded");
						_Instance.mIsLoadedInterstitialAd = true;
						onInterstitialLoaded(true);
					}

					@Override
					public void z() {
						Log.i(TAG, "mInterstitialAd onAdOpened");
					}
				});
			}
		});

	}

	/**
	 * Builds the banner only once. It is wrapped in a full-width LinearLayout with top-centred
	 * gravity, added to the Cocos2d-x frame layout, starts loading, and stays hidden and disabled
	 * until showBannerAds. The listener only tracks mIsLoadedBannerAd; nothing is reported to
	 * native code.
	 */
	public void pLoadBannerAds() {
		Log.i(TAG, "pLoadBannerAds");
		if (mBannerAd != null) {
			return;
		}
		Log.i(TAG, "pLoadBannerAds: START INIT NEW LAYOUT FOR BANNER ADS");
		mBannerAd = new h(this);
		mBannerAd.setAdSize(com.google.android.gms.ads.f_2.m);
		mBannerAd.setAdUnitId(getResources().getString(R.string.ads_admob_banner_top));

		mLayoutContentBannerAd = new LinearLayout(this);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		mLayoutContentBannerAd.addView(mBannerAd, lp2);
		mFrameLayout.addView(mLayoutContentBannerAd);

		e_2 adRequest = getAdRequest();
		mBannerAd.a(adRequest);
		mBannerAd.setBackgroundColor(Color.BLACK);
		mBannerAd.setVisibility(View.GONE);
		mBannerAd.setEnabled(false);

		mBannerAd.setAdListener(new com.google.android.gms.ads.c_2() {
			@Override
			public void b(int errorCode) {
				Log.d("AppActivity", "pLoadBannerAds onAdFailedToLoad: " + errorCode);
				_Instance.mIsLoadedBannerAd = false;
			}

			@Override
			public void m() {
				Log.d("AppActivity", "pLoadBannerAds onAdClosed ");
			}

			@Override
			public void q() {
				Log.d("AppActivity", "pLoadBannerAds onAdLeftApplication ");
			}

			@Override
			public void v() {
				Log.d("AppActivity", "pLoadBannerAds onAdLoaded ");
				_Instance.mIsLoadedBannerAd = true;
			}

			@Override
			public void z() {
				Log.d("AppActivity", "pLoadBannerAds onAdOpened ");
			}
		});
	}

	public void pLoadBannerRectAds() {
		Log.i(TAG, "pLoadBannerRectAds");
	}

	/***
	 * Rewarded Video Ads
	 **/
	public com.google.android.gms.ads.d0.b_2 createRewardedAd(String unit) {
		return new com.google.android.gms.ads.d0.b_2(this, unit);
	}

	// Начнем загрузку видео-ролика.
	private void loadRewardedVideoAd() {
		// Each call builds a new object for the reward unit and starts its load. Success is
		// reported on the UI thread through onVideoRewardLoaded(true). The failure callback only
		// clears the flag, so native code hears nothing and no retry is scheduled here.
		Log.i(TAG, "loadRewardedVideoAd");
		e_2 request = getAdRequest();
		mVideoRewardAd = createRewardedAd(getResources().getString
				(R.string.ads_admob_video_reward));

		com.google.android.gms.ads.d0.d_2 rvAdLoadCallback
				= new com.google.android.gms.ads.d0.d_2() {
			@Override
			public void a() {
				// Видео-ролик загружен.
				_Instance.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i(TAG, "loadRewardedVideoAd onRewardedAdLoaded");
						_Instance.mIsLoadedVideoRewardAds = true;
						onVideoRewardLoaded(true);
					}
				});
			}

			@Override
			public void a(m errorCode) {
				// Не удалось загрузить видео-ролик.
				Log.i(TAG, "loadRewardedVideoAd onRewardedAdFailedToLoad: " + errorCode.toString());
				_Instance.mIsLoadedVideoRewardAds = false;
			}
		};
		mVideoRewardAd.a(request, rvAdLoadCallback);
	}

	// Начнем загрузку видео-ролика.
	private void loadContinueVideoAd() {
		// Same flow as loadRewardedVideoAd, but for the continue unit, reporting through
		// onVideoContinueLoaded.
		Log.i(TAG, "loadContinueVideoAd");
		e_2 request = getAdRequest();
		mVideoContinueAd = createRewardedAd(getResources().getString
				(R.string.ads_admob_video_continue));

		com.google.android.gms.ads.d0.d_2 rvAdLoadCallback
				= new com.google.android.gms.ads.d0.d_2() {
			@Override
			public void a() {
				// Видео-ролик загружен.
				_Instance.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i(TAG, "loadContinueVideoAd onRewardedAdLoaded");
						_Instance.mIsLoadedVideoContinueAds = true;
						onVideoContinueLoaded(true);
					}
				});
			}

			@Override
			public void a(m errorCode) {
				// Не удалось загрузить видео-ролик.
				Log.i(TAG, "loadContinueVideoAd onRewardedAdFailedToLoad: " + errorCode.toString());
				_Instance.mIsLoadedVideoContinueAds = false;
			}
		};
		mVideoContinueAd.a(request, rvAdLoadCallback);
	}

	/**
	 * Only logs the hashes, and any exception is ignored.
	 */
	private void getAppKeyHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// One SHA digest per signing certificate. Base64.DEFAULT ends the text with a newline.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("Hash key", "Hash key= " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));

			}
		} catch (Exception e) {

		}
	}


	/**
	 * Initialises the attribution SDK with the dev key from resources and starts it; the listener
	 * only logs attribution data or errors. This must run after _Instance is set, because the
	 * resource lookup goes through it. Debug logging follows Log.isLogged().
	 */
	private void createForAppsFlyer() {
		AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
			@Override
			public void onConversionDataSuccess(Map<String, Object> conversionData) {
				for (String attrName : conversionData.keySet()) {
					Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
				}
			}

			@Override
			public void onConversionDataFail(String errorMessage) {
				Log.d(TAG, "error getting conversion data: " + errorMessage);
			}

			@Override
			public void onAppOpenAttribution(Map<String, String> conversionData) {
				for (String attrName : conversionData.keySet()) {
					Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
				}
			}

			@Override
			public void onAttributionFailure(String errorMessage) {
				Log.d(TAG, "error onAttributionFailure : " + errorMessage);
			}
		};
		AppsFlyerLib.getInstance().init(_Instance.getResources()
				.getString(R.string.appflyer_dev_id), conversionListener, this);
		AppsFlyerLib.getInstance().start(this);
		AppsFlyerLib.getInstance().setDebugLog(Log.isLogged());
	}

	/**
	 * Re-applies uiOptions each time the window regains focus, because the full-screen flags can
	 * be cleared while focus is elsewhere.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}

	/**
	 * On a down event, if the full-screen flag has been cleared, uiOptions is re-applied and a
	 * listener is installed that re-applies it on later changes. The event is always passed on to
	 * super, so every touch still reaches the game.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				final View decorView = getWindow().getDecorView();
				if ((getWindow().getDecorView().getSystemUiVisibility() &
						View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
					decorView
							.setSystemUiVisibility(uiOptions);
					decorView.setOnSystemUiVisibilityChangeListener
							(new View.OnSystemUiVisibilityChangeListener() {
								@Override
								public void onSystemUiVisibilityChange(int visibility) {
									if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
										decorView.setSystemUiVisibility(uiOptions);
									}
								}
							});
				}
			}

		}
		return super.dispatchTouchEvent(event);
	}

	// Builds a chooser offering only the given packages, sorted by their label.
	public Intent generateCustomChooserIntent(Intent prototype, String[] packageNames) {
		List<Intent> targetIntents = new ArrayList<Intent>();
		List<HashMap<String, String>> targetInfos = new ArrayList<HashMap<String, String>>();

		// Candidates are matched on action and MIME type only; the prototype's data, categories
		// and extras play no part in the query.
		Intent query = new Intent(prototype.getAction());
		query.setType(prototype.getType());
		List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(query, 0);

		if (!resolveInfos.isEmpty()) {
			for (ResolveInfo resolveInfo : resolveInfos) {
				if (resolveInfo.activityInfo != null
						&& !Arrays.asList(packageNames).contains(resolveInfo.activityInfo.packageName)) {
					continue;
				}
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("packageName", resolveInfo.activityInfo.packageName);
				info.put("className", resolveInfo.activityInfo.name);
				info.put("simpleName", String.valueOf(resolveInfo.activityInfo.loadLabel(getPackageManager())));
				targetInfos.add(info);
			}
			// Targets are sorted by label in ascending order. The last one becomes the chooser's
			// main intent, and the rest become extra initial intents. With labels "Alpha", "Beta"
			// and "Gamma", Gamma is the main target and Alpha and Beta are the extras.
			if (!targetInfos.isEmpty()) {
				Collections.sort(targetInfos, new Comparator<HashMap<String, String>>() {
					@Override
					public int compare(HashMap<String, String> first, HashMap<String, String> second) {
						return first.get("simpleName").compareTo(second.get("simpleName"));
					}
				});
				for (HashMap<String, String> info : targetInfos) {
					Intent target = (Intent) prototype.clone();
					target.setPackage(info.get("packageName"));
					target.setClassName(info.get("packageName"), info.get("className"));
					targetIntents.add(target);
				}
				Intent chooserIntent = Intent.createChooser(targetIntents.remove(targetIntents.size() - 1),
						getString(R.string.txt_shared));
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetIntents.toArray(new Parcelable[0]));
				return chooserIntent;
			}
		}
		// Reached when nothing resolves, or when no resolved package is listed in packageNames.
		return Intent.createChooser(prototype, getString(R.string.txt_shared));
	}

	/**
	 * The banner exists only after showBannerAds, hence the null check. GameChannel is notified
	 * before super.onPause.
	 */
	@Override
	protected void onPause() {
		if (mBannerAd != null) {
			mBannerAd.b();
		}
		GameChannel.getInstance().onPause(this);
		super.onPause();
		g_2.a(this);
	}

	/**
	 * gameSupporter is set by onCreate, which always precedes onResume. The immersive flags are
	 * re-applied because they can be lost while the activity is in the background.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GameChannel.getInstance().onResume(this);
		gameSupporter.onResume();
		currentApiVersion = Build.VERSION.SDK_INT;
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		g_2.a(this.getApplication());
		if (mBannerAd != null) {
			mBannerAd.c();
		}
	}

	@Override
	public void onConnectionFailed(c.c.b.d.c.b_2 connectionResult) {
		Log.v("GG-API", "onConnectionFailed");
	}

	public Intent rateIntentForUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getLinkRateApp(url)));
		int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_NO_HISTORY :
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
						Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
		intent.addFlags(flags);
		return intent;
	}

	/**
	 * Opens the composer through the smsto scheme, with strMsg in the "sms_body" extra.
	 * startActivity throws if no app handles smsto.
	 */
	public void sendSMSPopup(String strNum, String strMsg) {
		Log.i("sendSMSPopup", "Send: " + strNum + " Content: " + strMsg);
		Uri uri = Uri.parse("smsto:" + strNum);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra("sms_body", strMsg);
		intent.putExtra("exit_on_sent", true);
		startActivity(intent);
	}

	/**
	 * Goes through uiMessageHandler with what set to 1001. That handler passes the intent to
	 * GameChannel.notifyPayCB on the GL thread.
	 */
	public void updatePayResult() {
		Intent intent = new Intent();
		intent.putExtra("status", status);
		Message msg = new Message();
		msg.what = 1001;
		msg.obj = intent;
		uiMessageHandler.sendMessage(msg);
	}

	/**
	 * Uses the same flags as rateIntentForUrl, but for an arbitrary link with no id appended.
	 */
	public Intent openLinkIntentForUrl(String linkApp) {
		Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkApp));
		int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_NO_HISTORY :
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
						Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
		openLinkIntent.addFlags(flags);
		return openLinkIntent;
	}

	/**
	 * Tries the store-app scheme first and falls back to the web page if no activity handles it. A
	 * failure of the fallback propagates.
	 */
	public void rateApp() {
		try {
			startActivity(rateIntentForUrl("market://details"));
		} catch (ActivityNotFoundException e) {
			startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
		}
	}

	public String getLinkRateApp(String linkApp) {
		return String.format("%s?id=%s", linkApp, getPackageName());
	}


	/*** ADMOB API */
	public e_2 getAdRequest() {
		// A new request is built for every load, with nothing set on the builder.
		return new e_2.a_2().a();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// GameChannel receives uiMessageHandler here; the field initialiser has already created
		// it. _Instance is not yet this, so any static bridge call triggered from here would see
		// the previous value or null.
		GameChannel.getInstance().start(this, uiMessageHandler, "");

		//Cai dat thong tin ve mobile
		PlatformHelper.init(this);
		PlatformHelper.getDeviceName();
		PlatformHelper.getOSVersion();

		//hide bottom navigation button
		currentApiVersion = Build.VERSION.SDK_INT;

		// API 19 and above get hide-navigation and a listener that restores full screen. Below
		// that, uiOptions omits HIDE_NAVIGATION and no listener is set.
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);

			final View decorView = getWindow().getDecorView();
			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
								decorView.setSystemUiVisibility(uiOptions);
							}
						}
					});
		} else {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}

		// Must precede createForAppsFlyer, which reads resources through _Instance, and any static
		// bridge call coming from native code.
		_Instance = this;

		//Facebook
		n.c(getApplicationContext());
		// Initialize the SDK before executing any other operations,
		g_2.a(getApplication());
		// Turns on extra SDK logging only when the game's own Log is enabled.
		if (Log.isLogged()) {
			n.a(true);
			n.a(w.APP_EVENTS);
		}

		//AppsFlyer
		createForAppsFlyer();

		//Admob
		o.a(this, new com.google.android.gms.ads.z.c_2() {
			@Override
			public void a(com.google.android.gms.ads.z.b_2 initializationStatus) {
			}
		});

		// Registers two test device ids for the ad request configuration: one from resources and
		// one literal.
		r.a_2 builder = new r.a_2();
		builder.a(Arrays.asList(getResources().getString(R.string.admob_test_device),
				"B3EEABB8EE11C2BE770B684D95219ECB"));
		// Set the request configuration.
		o.a(builder.a());

		// Must run before onStart and onResume, both of which call gameSupporter without a null
		// check.
		gameSupporter = new GameSupporter();
		gameSupporter.init(this);

		// Builds the config instance that callFirebaseFetch and the getFirebase getters need.
		initFirebase();

		Log.i(TAG, "onCreated DONE");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A tapped notification brings this activity forward with the URL it carries.
		String openURL = intent.getStringExtra("openURL");
		if (openURL != null) {
			onDeepLink(openURL);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is ever shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		// The banner is handled first, and only if it was ever created; then GameChannel, then
		// super.
		if (mBannerAd != null) {
			mBannerAd.a();
		}

		Log.i(TAG, "onDestroy");

		GameChannel.getInstance().onDestroy();
		super.onDestroy();
	}

	/**
	 * Created by a field initialiser, so it binds to the looper of the thread that constructs the
	 * activity. Code 1001 carries a pay-result intent and code 10000 any channel response. Both
	 * are forwarded to GameChannel on the GL thread, and all other codes are ignored.
	 */
	private Handler uiMessageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1001: {
					final Intent intent = (Intent) msg.obj;
					Runnable r = new Runnable() {
						@Override
						public void run() {
							GameChannel.getInstance().notifyPayCB(intent);
						}
					};
					Cocos2dxHelper.runOnGLThread(r);
					break;
				}
				case 10000: {
					final Object obj = msg.obj;
					Runnable r = new Runnable() {
						@Override
						public void run() {
							GameChannel.getInstance().notifyResponseChannel(obj);
						}
					};
					Cocos2dxHelper.runOnGLThread(r);
					break;

				}
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A CALL_PHONE grant under code 2 calls onPhonePermissionsResult(true) only. A grant for
		// any other permission leaves granted false, so code 1 or 2 would then report false.
		boolean granted = false;
		// A grant is told apart by permissions[0]; only the first entry of each array is looked at.
		if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Log.v("Permission", "Permission: " + permissions[0] + "was " + grantResults[0]);
			if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
				onPermissionsResult(true);
				granted = true;
			} else if(Manifest.permission.CALL_PHONE.equals(permissions[0])){
				onPhonePermissionsResult(true);
				granted = true;
			}
		}
		// On denial, or on an empty result array, the request code tells which native to answer:
		// 1 for storage, 2 for the phone.
		if (!granted) {
			// Permission denied
			if (requestCode == 1) onPermissionsResult(false);
			if (requestCode == 2) onPhonePermissionsResult(false);
		}
	}

	@Override
	protected void onStart() {
		// Order is super first, then GameChannel, then gameSupporter; onStop keeps the same order.
		super.onStart();
		GameChannel.getInstance().onCallStart();
		gameSupporter.onStart();
	}

	public void onSmsSendEvent(boolean result) {
	}


	@Override
	protected void onStop() {
		super.onStop();
		GameChannel.getInstance().onCallStop();
		gameSupporter.onStop();
	}

	public void trackEvent() {

	}
}
