package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.SpringApplication;

import db.l_2;
import db.w_2;

import ads.model.NativeAdBinder;
import ads.model.NativeData;

import prefs.AppPrefs;

import java.util.HashMap;

import x4.c3_2;
import x4.d3_2;
import x4.g0_2;
import x4.j_2;
import x4.n_2;
import x4.p;
import x4.u3_2;

import y5.d30;
import y5.f30;
import y5.l00;
import y5.m90;

/**
 * Ad slots keyed by NativeData.name. Entries leave through removeFromCache, or once the listener
 * counts a show.
 */
public final class NativeAdManager {
    public static final HashMap<String, NativeData> nativeDataCache = new HashMap<>();
    /**
     * Only the keys matter; each value is a placeholder object. A key is added when a request is
     * sent, and NativeAdListener removes it when it moves to the next id.
     */
    public static final HashMap<String, Object> loadingKeys = new HashMap<>();
    public static final StatsRegistry tracker = StatsRegistry.RegistryInstance.INSTANCE;
    public ActionCallback listener;

    public interface ActionCallback {
        void onAction();
    }

    public static final class InstanceHolder {
        public static final NativeAdManager INSTANCE = new NativeAdManager();
    }

    /**
     * Sends one request for the ad unit id at nativeData.idIndex, so idIndex must be within
     * idList. Failures are handled by NativeAdListener, which advances idIndex and calls back in
     * here.
     */
    public final void loadAd(Activity activity, NativeData nativeData) {
        l_2.f(activity, "context");
        l_2.f(nativeData, "nativeData");
        // Only load when at least one ad unit id is set
        boolean hasId = false;
        for (String id : nativeData.idList) {
            if (!TextUtils.isEmpty(id)) {
                hasId = true;
                break;
            }
        }
        if (!hasId) {
            return;
        }
        String adUnitId = nativeData.idList.get(nativeData.idIndex);
        // Both listeners must be attached to the builder before build() freezes it into the loader
        // below.
        n_2 factory = p.f.b;
        l00 adapters = new l00();
        g0_2 builder = (g0_2) new j_2(factory, activity, adUnitId, adapters).d(activity, false);
        NativeLoadListener loadListener = new NativeLoadListener(activity, nativeData, this);
        try {
            builder.n2(new f30(loadListener));
        } catch (RemoteException e) {
            m90.h("Failed to add google native ad listener", e);
        }
        NativeAdListener adListener = new NativeAdListener(activity, nativeData, this);
        try {
            builder.z4(new u3_2(adListener));
        } catch (RemoteException e) {
            m90.h("Failed to set AdListener.", e);
        }
        q4.d_2 adLoader;
        try {
            // If building throws, a loader is still made from a fresh builder result, so adLoader
            // is never null when it is used below.
            adLoader = new q4.d_2(activity, builder.c());
        } catch (RemoteException e) {
            m90.e("Failed to build AdLoader.", e);
            adLoader = new q4.d_2(activity, new c3_2(new d3_2()));
        }
        boolean loading = false;
        // When the check itself throws, loading stays false and the request is still sent.
        try {
            loading = adLoader.c.g();
        } catch (RemoteException e) {
            m90.h("Failed to check if ad is loading.", e);
        }
        // No second request goes out while this loader reports a load already in progress.
        if (!loading) {
            nativeData.vpState = SpringApplication.isDebug ? 2 : 1;
            // The value is captured when the request goes out, so the revenue report later names
            // the value current at load time rather than at show time.
            nativeData.loadIp = SpringApplication.lastValue;
            loadingKeys.put(nativeData.name, new Object());
            q4.e.a_2 requestBuilder = new q4.e.a_2();
            adLoader.a(new q4.e(requestBuilder));
        }
    }

    /**
     * Builds a NativeAdView for the slot's loaded ad and hands it to nativeBinding. Nothing
     * happens when no ad is loaded. layoutType 2 picks a big layout, with refer choosing big2 over
     * big. Any other type uses the small layout. Each big branch always returns or throws, so only
     * non-2 types reach the small layout.
     */
    public static void showAdView(Activity context, NativeData nativeData) {
        l_2.f(context, "context");
        e5.c_2 nativeAd = nativeData.nativeAd;
        if (nativeAd != null) {
            NativeAdBinder nativeBinding;
            NativeAdView root;
            // first required view that is missing from the inflated layout
            int missingId = R.id.headline;
            int i = nativeData.layoutType;
            if (i == 2) {
                LayoutInflater layoutInflater = context.getLayoutInflater();
                if (nativeData.refer) {
                    View view = layoutInflater.inflate(R.layout.layout_happy_native_big2, null, false);
                    ImageView imageView2 = (ImageView) v5.a_2.l(view, R.id.app_icon);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) v5.a_2.l(view, R.id.big_pic);
                        if (imageView3 != null) {
                            TextView textView2 = (TextView) v5.a_2.l(view, R.id.body);
                            if (textView2 != null) {
                                Button button = (Button) v5.a_2.l(view, R.id.call_action_big);
                                if (button != null) {
                                    // flag_logo is only checked for presence. It is never bound to
                                    // the ad.
                                    if ((TextView) v5.a_2.l(view, R.id.flag_logo) != null) {
                                        TextView textView3 = (TextView) v5.a_2.l(view, R.id.headline);
                                        if (textView3 != null) {
                                            root = (NativeAdView) view;
                                            l_2.e(root, "layoutHappyNativeBigBinding.root");
                                            root.setCallToActionView(button);
                                            // Missing assets use View.INVISIBLE (4), not GONE, so
                                            // the layout keeps its size whatever the ad supplies.
                                            if (nativeAd.c() == null) {
                                                button.setVisibility(4);
                                            } else {
                                                button.setVisibility(0);
                                                button.setText(nativeAd.c());
                                            }
                                            imageView3.setEnabled(false);
                                            // Only the first image is shown. With an empty list
                                            // the view is hidden.
                                            if (nativeAd.f().size() > 0) {
                                                imageView3.setImageDrawable(((e5.c_2.b_2) nativeAd.f().get(0)).a());
                                            } else {
                                                imageView3.setVisibility(4);
                                            }
                                            root.setIconView(imageView2);
                                            imageView2.setEnabled(false);
                                            if (nativeAd.e() == null) {
                                                imageView2.setVisibility(4);
                                            } else {
                                                d30 e = nativeAd.e();
                                                imageView2.setImageDrawable(e != null ? e.b : null);
                                                imageView2.setVisibility(0);
                                            }
                                            root.setBodyView(textView2);
                                            if (nativeAd.b() == null) {
                                                textView2.setVisibility(4);
                                            } else {
                                                textView2.setVisibility(0);
                                                textView2.setText(nativeAd.b());
                                            }
                                            root.setHeadlineView(textView3);
                                            if (nativeAd.d() == null) {
                                                textView3.setVisibility(4);
                                            } else {
                                                textView3.setVisibility(0);
                                                textView3.setText(nativeAd.d());
                                            }
                                            // All asset views are registered before setNativeAd so
                                            // the ad view tracks them. Calling it earlier would
                                            // leave them unregistered.
                                            root.setNativeAd(nativeAd);
                                            nativeBinding = nativeData.nativeBinding;
                                            // Without a binding the built view is dropped, and the
                                            // ad is not shown.
                                            if (nativeBinding == null) {
                                                return;
                                            }
                                            nativeBinding.bindView(root);
                                            return;
                                        }
                                    } else {
                                        missingId = R.id.flag_logo;
                                    }
                                } else {
                                    missingId = R.id.call_action_big;
                                }
                            } else {
                                missingId = R.id.body;
                            }
                        } else {
                            missingId = R.id.big_pic;
                        }
                    } else {
                        missingId = R.id.app_icon;
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    // A layout without a required view fails right here, naming the resource,
                    // instead of failing later at bind time.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    View view = layoutInflater.inflate(R.layout.layout_happy_native_big, null, false);
                    ImageView imageView4 = (ImageView) v5.a_2.l(view, R.id.app_icon);
                    if (imageView4 != null) {
                        ImageView imageView5 = (ImageView) v5.a_2.l(view, R.id.big_pic);
                        if (imageView5 != null) {
                            TextView textView4 = (TextView) v5.a_2.l(view, R.id.body);
                            if (textView4 != null) {
                                Button button2 = (Button) v5.a_2.l(view, R.id.call_action_big);
                                if (button2 != null) {
                                    if ((TextView) v5.a_2.l(view, R.id.flag_logo) != null) {
                                        TextView textView5 = (TextView) v5.a_2.l(view, R.id.headline);
                                        if (textView5 != null) {
                                            root = (NativeAdView) view;
                                            l_2.e(root, "layoutHappyNativeBigBinding.root");
                                            root.setCallToActionView(button2);
                                            if (nativeAd.c() == null) {
                                                button2.setVisibility(4);
                                            } else {
                                                button2.setVisibility(0);
                                                button2.setText(nativeAd.c());
                                            }
                                            imageView5.setEnabled(false);
                                            // Same order as the big2 branch: only the first image
                                            // is used, and it is hidden when none is provided.
                                            if (nativeAd.f().size() > 0) {
                                                imageView5.setImageDrawable(((e5.c_2.b_2) nativeAd.f().get(0)).a());
                                            } else {
                                                imageView5.setVisibility(4);
                                            }
                                            root.setIconView(imageView4);
                                            imageView4.setEnabled(false);
                                            if (nativeAd.e() == null) {
                                                imageView4.setVisibility(4);
                                            } else {
                                                d30 e2 = nativeAd.e();
                                                imageView4.setImageDrawable(e2 != null ? e2.b : null);
                                                imageView4.setVisibility(0);
                                            }
                                            root.setBodyView(textView4);
                                            if (nativeAd.b() == null) {
                                                textView4.setVisibility(4);
                                            } else {
                                                textView4.setVisibility(0);
                                                textView4.setText(nativeAd.b());
                                            }
                                            root.setHeadlineView(textView5);
                                            if (nativeAd.d() == null) {
                                                textView5.setVisibility(4);
                                            } else {
                                                textView5.setVisibility(0);
                                                textView5.setText(nativeAd.d());
                                            }
                                            root.setNativeAd(nativeAd);
                                            nativeBinding = nativeData.nativeBinding;
                                            if (nativeBinding == null) {
                                                return;
                                            }
                                            nativeBinding.bindView(root);
                                            return;
                                        }
                                    } else {
                                        missingId = R.id.flag_logo;
                                    }
                                } else {
                                    missingId = R.id.call_action_big;
                                }
                            } else {
                                missingId = R.id.body;
                            }
                        } else {
                            missingId = R.id.big_pic;
                        }
                    } else {
                        missingId = R.id.app_icon;
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            // The small layout has no big_pic and uses call_action_small, so only five views are
            // required.
            View view = context.getLayoutInflater().inflate(R.layout.layout_happy_native_small, null, false);
            ImageView imageView6 = (ImageView) v5.a_2.l(view, R.id.app_icon);
            if (imageView6 != null) {
                TextView textView6 = (TextView) v5.a_2.l(view, R.id.body);
                if (textView6 != null) {
                    Button button3 = (Button) v5.a_2.l(view, R.id.call_action_small);
                    if (button3 != null) {
                        if ((TextView) v5.a_2.l(view, R.id.flag_logo) != null) {
                            TextView textView7 = (TextView) v5.a_2.l(view, R.id.headline);
                            if (textView7 != null) {
                                NativeAdView root2 = (NativeAdView) view;
                                l_2.e(root2, "layoutHappyNativeSmallBinding.root");
                                root2.setCallToActionView(button3);
                                if (nativeAd.c() == null) {
                                    button3.setVisibility(4);
                                } else {
                                    button3.setVisibility(0);
                                    button3.setText(nativeAd.c());
                                }
                                root2.setIconView(imageView6);
                                imageView6.setEnabled(false);
                                if (nativeAd.e() == null) {
                                    imageView6.setVisibility(4);
                                } else {
                                    d30 e3 = nativeAd.e();
                                    imageView6.setImageDrawable(e3 != null ? e3.b : null);
                                    imageView6.setVisibility(0);
                                }
                                root2.setBodyView(textView6);
                                if (nativeAd.b() == null) {
                                    textView6.setVisibility(4);
                                } else {
                                    textView6.setVisibility(0);
                                    textView6.setText(nativeAd.b());
                                }
                                root2.setHeadlineView(textView7);
                                if (nativeAd.d() == null) {
                                    textView7.setVisibility(4);
                                } else {
                                    textView7.setVisibility(0);
                                    textView7.setText(nativeAd.d());
                                }
                                // Asset views must be registered before this call.
                                root2.setNativeAd(nativeAd);
                                nativeBinding = nativeData.nativeBinding;
                                if (nativeBinding == null) {
                                    return;
                                }
                                nativeBinding.bindView(root2);
                                return;
                            }
                        } else {
                            missingId = R.id.flag_logo;
                        }
                    } else {
                        missingId = R.id.call_action_small;
                    }
                } else {
                    missingId = R.id.body;
                }
            } else {
                missingId = R.id.app_icon;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Removes the entry only when the name maps to a non-null value.
     */
    public static void removeFromCache(String str) {
        if (nativeDataCache.get(str) != null) {
            w_2.a(nativeDataCache);
            nativeDataCache.remove(str);
        }
    }

    public static boolean isLoading(String str) {
        l_2.f(str, "name");
        return loadingKeys.containsKey(str);
    }

    /**
     * True only for a cached slot older than 2,400,000 ms (40 minutes). An uncached name is never
     * expired.
     */
    public static boolean isExpired(String str) {
        l_2.f(str, "name");
        long currentTimeMillis = System.currentTimeMillis();
        NativeData nativeData = nativeDataCache.get(str);
        return nativeData != null && currentTimeMillis - nativeData.createTime > 2400000;
    }

    /**
     * Either the global limit flag or this slot's limit flag blocks the ad. Both are set by the
     * counters in NativeAdListener.
     */
    public static boolean canShowAd(NativeData nativeData) {
        boolean z = false;
        if (!AppPrefs.prefs.getBoolean("Total_Max_Limit", false) && !AppPrefs.prefs.getBoolean(nativeData.limitName, false)) {
            z = true;
        }
        return z;
    }
}
