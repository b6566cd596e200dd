package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.SpringApplication;

import kotlin.jvm.internal.Intrinsics;

import ads.model.NativeAdBinder;
import ads.model.NativeData;

import prefs.AppPrefs;

import java.util.HashMap;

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
    public static final StatsRegistry tracker = StatsRegistry.RegistryInstance.instance;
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
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(nativeData, "nativeData");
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
        NativeLoadListener loadListener = new NativeLoadListener(activity, nativeData, this);
        NativeAdListener adListener = new NativeAdListener(activity, nativeData, this);
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(loadListener).withAdListener(adListener).build();
        boolean loading = adLoader.isLoading();
        // No second request goes out while this loader reports a load already in progress.
        if (!loading) {
            nativeData.vpState = SpringApplication.isVpnConnected ? 2 : 1;
            // The value is captured when the request goes out, so the revenue report later names
            // the value current at load time rather than at show time.
            nativeData.loadIp = SpringApplication.publicIp;
            loadingKeys.put(nativeData.name, new Object());
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Builds a NativeAdView for the slot's loaded ad and hands it to nativeBinding. Nothing
     * happens when no ad is loaded. layoutType 2 picks a big layout, with refer choosing big2 over
     * big. Any other type uses the small layout. Each big branch always returns or throws, so only
     * non-2 types reach the small layout.
     */
    public static void showAdView(Activity context, NativeData nativeData) {
        Intrinsics.checkNotNullParameter(context, "context");
        NativeAd nativeAd = nativeData.nativeAd;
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
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.big_pic);
                        if (imageView3 != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.body);
                            if (textView2 != null) {
                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.call_action_big);
                                if (button != null) {
                                    // flag_logo is only checked for presence. It is never bound to
                                    // the ad.
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.flag_logo) != null) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
                                        if (textView3 != null) {
                                            root = (NativeAdView) view;
                                            Intrinsics.checkNotNullExpressionValue(root, "layoutHappyNativeBigBinding.root");
                                            root.setCallToActionView(button);
                                            // Missing assets use View.INVISIBLE (4), not GONE, so
                                            // the layout keeps its size whatever the ad supplies.
                                            if (nativeAd.getCallToAction() == null) {
                                                button.setVisibility(4);
                                            } else {
                                                button.setVisibility(0);
                                                button.setText(nativeAd.getCallToAction());
                                            }
                                            imageView3.setEnabled(false);
                                            // Only the first image is shown. With an empty list
                                            // the view is hidden.
                                            if (nativeAd.getImages().size() > 0) {
                                                imageView3.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                                            } else {
                                                imageView3.setVisibility(4);
                                            }
                                            root.setIconView(imageView2);
                                            imageView2.setEnabled(false);
                                            if (nativeAd.getIcon() == null) {
                                                imageView2.setVisibility(4);
                                            } else {
                                                NativeAd.Image e = nativeAd.getIcon();
                                                imageView2.setImageDrawable(e != null ? e.getDrawable() : null);
                                                imageView2.setVisibility(0);
                                            }
                                            root.setBodyView(textView2);
                                            if (nativeAd.getBody() == null) {
                                                textView2.setVisibility(4);
                                            } else {
                                                textView2.setVisibility(0);
                                                textView2.setText(nativeAd.getBody());
                                            }
                                            root.setHeadlineView(textView3);
                                            if (nativeAd.getHeadline() == null) {
                                                textView3.setVisibility(4);
                                            } else {
                                                textView3.setVisibility(0);
                                                textView3.setText(nativeAd.getHeadline());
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
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
                    if (imageView4 != null) {
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.big_pic);
                        if (imageView5 != null) {
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.body);
                            if (textView4 != null) {
                                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.call_action_big);
                                if (button2 != null) {
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.flag_logo) != null) {
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
                                        if (textView5 != null) {
                                            root = (NativeAdView) view;
                                            Intrinsics.checkNotNullExpressionValue(root, "layoutHappyNativeBigBinding.root");
                                            root.setCallToActionView(button2);
                                            if (nativeAd.getCallToAction() == null) {
                                                button2.setVisibility(4);
                                            } else {
                                                button2.setVisibility(0);
                                                button2.setText(nativeAd.getCallToAction());
                                            }
                                            imageView5.setEnabled(false);
                                            // Same order as the big2 branch: only the first image
                                            // is used, and it is hidden when none is provided.
                                            if (nativeAd.getImages().size() > 0) {
                                                imageView5.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                                            } else {
                                                imageView5.setVisibility(4);
                                            }
                                            root.setIconView(imageView4);
                                            imageView4.setEnabled(false);
                                            if (nativeAd.getIcon() == null) {
                                                imageView4.setVisibility(4);
                                            } else {
                                                NativeAd.Image e2 = nativeAd.getIcon();
                                                imageView4.setImageDrawable(e2 != null ? e2.getDrawable() : null);
                                                imageView4.setVisibility(0);
                                            }
                                            root.setBodyView(textView4);
                                            if (nativeAd.getBody() == null) {
                                                textView4.setVisibility(4);
                                            } else {
                                                textView4.setVisibility(0);
                                                textView4.setText(nativeAd.getBody());
                                            }
                                            root.setHeadlineView(textView5);
                                            if (nativeAd.getHeadline() == null) {
                                                textView5.setVisibility(4);
                                            } else {
                                                textView5.setVisibility(0);
                                                textView5.setText(nativeAd.getHeadline());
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
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
            if (imageView6 != null) {
                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.body);
                if (textView6 != null) {
                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.call_action_small);
                    if (button3 != null) {
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.flag_logo) != null) {
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
                            if (textView7 != null) {
                                NativeAdView root2 = (NativeAdView) view;
                                Intrinsics.checkNotNullExpressionValue(root2, "layoutHappyNativeSmallBinding.root");
                                root2.setCallToActionView(button3);
                                if (nativeAd.getCallToAction() == null) {
                                    button3.setVisibility(4);
                                } else {
                                    button3.setVisibility(0);
                                    button3.setText(nativeAd.getCallToAction());
                                }
                                root2.setIconView(imageView6);
                                imageView6.setEnabled(false);
                                if (nativeAd.getIcon() == null) {
                                    imageView6.setVisibility(4);
                                } else {
                                    NativeAd.Image e3 = nativeAd.getIcon();
                                    imageView6.setImageDrawable(e3 != null ? e3.getDrawable() : null);
                                    imageView6.setVisibility(0);
                                }
                                root2.setBodyView(textView6);
                                if (nativeAd.getBody() == null) {
                                    textView6.setVisibility(4);
                                } else {
                                    textView6.setVisibility(0);
                                    textView6.setText(nativeAd.getBody());
                                }
                                root2.setHeadlineView(textView7);
                                if (nativeAd.getHeadline() == null) {
                                    textView7.setVisibility(4);
                                } else {
                                    textView7.setVisibility(0);
                                    textView7.setText(nativeAd.getHeadline());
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
            nativeDataCache.remove(str);
        }
    }

    public static boolean isLoading(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return loadingKeys.containsKey(str);
    }

    /**
     * True only for a cached slot older than 2,400,000 ms (40 minutes). An uncached name is never
     * expired.
     */
    public static boolean isExpired(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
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
        if (!AppPrefs.preferences.getBoolean("Total_Max_Limit", false) && !AppPrefs.preferences.getBoolean(nativeData.limitName, false)) {
            z = true;
        }
        return z;
    }
}
