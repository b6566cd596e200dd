/*
 * Loads, caches and renders AdMob native ads for named NativeData slots, and answers whether a
 * slot may show an ad. loadAd builds an AdLoader for the slot's current unit id, attaches a
 * NativeLoadListener and a NativeAdListener, and marks the slot name in loadingKeys. On failure,
 * the NativeAdListener clears that mark and calls loadAd again for the next id. showAdView
 * inflates one of three layouts, fills it from the loaded NativeAd and hands it to the slot's
 * binder. isLoading, isExpired and canShowAd read the static maps and the persisted limit flags,
 * which are shared with the listeners.
 */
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

public final class NativeAdManager {
    /**
     * Slots are keyed by NativeData.name. isExpired reads createTime from here, and
     * NativeAdListener.onAdImpression removes a slot once it is shown.
     */
    public static final HashMap<String, NativeData> nativeDataCache = new HashMap<>();
    /**
     * Used as a set of slot names with a request in flight. The values are fresh placeholder
     * objects, and only the keys are read or removed here.
     */
    public static final HashMap<String, Object> loadingKeys = new HashMap<>();
    public static final StatsRegistry tracker = StatsRegistry.RegistryInstance.instance;
    public ActionCallback listener;

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first accessed, which gives one
     * shared NativeAdManager.
     */
    public static final class InstanceHolder {
        public static final NativeAdManager INSTANCE = new NativeAdManager();
    }

    public final void loadAd(Activity activity, NativeData nativeData) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(nativeData, "nativeData");
        // Only load when at least one ad unit id is set
        boolean hasId = false;
        // Example: an empty first id followed by a non-empty second one passes this scan. An empty
        // list, or a list of only empty ids, returns without any request.
        for (String id : nativeData.idList) {
            if (!TextUtils.isEmpty(id)) {
                hasId = true;
                break;
            }
        }
        if (!hasId) {
            return;
        }
        // Precondition: idIndex must lie inside idList, and NativeAdListener resets it to 0 after
        // it runs past the end. The scan above only proves that some id is non-empty, while the
        // request uses whichever id sits at idIndex.
        String adUnitId = nativeData.idList.get(nativeData.idIndex);
        // Fresh listeners are created for each request, and both receive this NativeData and this
        // manager.
        NativeLoadListener loadListener = new NativeLoadListener(activity, nativeData, this);
        NativeAdListener adListener = new NativeAdListener(activity, nativeData, this);
        // forNativeAd hands the loaded ad to NativeLoadListener. withAdListener routes failures,
        // impressions, opens and clicks to NativeAdListener.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(loadListener).withAdListener(adListener).build();
        // The request is sent only when the newly built loader reports that it is not already
        // loading.
        boolean loading = adLoader.isLoading();
        if (!loading) {
            // Records the network state at request time: 2 when the VPN is connected, otherwise 1.
            // loadIp is later passed to revenue reports by NativeAdReporter.
            nativeData.vpState = SpringApplication.isVpnConnected ? 2 : 1;
            nativeData.loadIp = SpringApplication.publicIp;
            // The slot is marked as loading before the request starts, so isLoading sees it at
            // once. onAdFailedToLoad removes the mark.
            loadingKeys.put(nativeData.name, new Object());
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
        }
    }

    /**
     * Renders the slot's loaded ad, and does nothing when nativeAd is null. layoutType 2 picks a
     * big layout with an image, and refer chooses between its two variants; any other value uses
     * the small layout. Each path looks up its required child views in a fixed order and throws
     * NullPointerException naming the first one that is absent. On success, the filled
     * NativeAdView goes to nativeData.nativeBinding if one is set.
     */
    public static void showAdView(Activity context, NativeData nativeData) {
        Intrinsics.checkNotNullParameter(context, "context");
        NativeAd nativeAd = nativeData.nativeAd;
        if (nativeAd != null) {
            NativeAdBinder nativeBinding;
            NativeAdView root;
            // first required view that is missing from the inflated layout
            int missingId = R.id.headline;
            // missingId starts at headline because the innermost check, the one for headline,
            // falls through without assigning it.
            int layoutType = nativeData.layoutType;
            if (layoutType == 2) {
                LayoutInflater layoutInflater = context.getLayoutInflater();
                if (nativeData.refer) {
                    View view = layoutInflater.inflate(R.layout.layout_happy_native_big2, null, false);
                    ImageView appIcon = ViewBindings.findChildViewById(view, R.id.app_icon);
                    if (appIcon != null) {
                        ImageView bigPic = ViewBindings.findChildViewById(view, R.id.big_pic);
                        if (bigPic != null) {
                            TextView body = ViewBindings.findChildViewById(view, R.id.body);
                            if (body != null) {
                                Button callToAction = ViewBindings.findChildViewById(view, R.id.call_action_big);
                                if (callToAction != null) {
                                    // flag_logo must exist in the layout, but it is not bound to
                                    // any ad asset here.
                                    if (ViewBindings.findChildViewById(view, R.id.flag_logo) != null) {
                                        TextView headline = ViewBindings.findChildViewById(view, R.id.headline);
                                        if (headline != null) {
                                            // The inflated root itself is the NativeAdView. The
                                            // cast relies on the layout having NativeAdView as its
                                            // root element.
                                            root = (NativeAdView) view;
                                            Intrinsics.checkNotNullExpressionValue(root, "layoutHappyNativeBigBinding.root");
                                            root.setCallToActionView(callToAction);
                                            // Missing assets use View.INVISIBLE, not GONE, so
                                            // the layout keeps its size whatever the ad supplies.
                                            if (nativeAd.getCallToAction() == null) {
                                                callToAction.setVisibility(View.INVISIBLE);
                                            } else {
                                                callToAction.setVisibility(View.VISIBLE);
                                                callToAction.setText(nativeAd.getCallToAction());
                                            }
                                            // The image and icon views are disabled. Only the
                                            // call-to-action, icon, body and headline are
                                            // registered as asset views; bigPic is filled but
                                            // never registered with the NativeAdView.
                                            bigPic.setEnabled(false);
                                            // Only the ad's first image is shown. With no images,
                                            // bigPic stays in the layout but is invisible.
                                            if (nativeAd.getImages().size() > 0) {
                                                bigPic.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                                            } else {
                                                bigPic.setVisibility(View.INVISIBLE);
                                            }
                                            root.setIconView(appIcon);
                                            appIcon.setEnabled(false);
                                            if (nativeAd.getIcon() == null) {
                                                appIcon.setVisibility(View.INVISIBLE);
                                            } else {
                                                NativeAd.Image icon = nativeAd.getIcon();
                                                appIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                                appIcon.setVisibility(View.VISIBLE);
                                            }
                                            root.setBodyView(body);
                                            if (nativeAd.getBody() == null) {
                                                body.setVisibility(View.INVISIBLE);
                                            } else {
                                                body.setVisibility(View.VISIBLE);
                                                body.setText(nativeAd.getBody());
                                            }
                                            root.setHeadlineView(headline);
                                            if (nativeAd.getHeadline() == null) {
                                                headline.setVisibility(View.INVISIBLE);
                                            } else {
                                                headline.setVisibility(View.VISIBLE);
                                                headline.setText(nativeAd.getHeadline());
                                            }
                                            // setNativeAd comes after every asset view is
                                            // registered and filled, so the ad is attached to a
                                            // fully populated view.
                                            root.setNativeAd(nativeAd);
                                            nativeBinding = nativeData.nativeBinding;
                                            if (nativeBinding == null) {
                                                return;
                                            }
                                            // The caller's binder receives the finished root.
                                            // Without a binder, the view is built but not placed
                                            // anywhere by this method.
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
                    // Reached when a required child is absent. getResourceName turns the id into
                    // its full resource name for the exception message.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    // Same steps as the branch above, with layout_happy_native_big inflated
                    // instead of the second variant.
                    View view = layoutInflater.inflate(R.layout.layout_happy_native_big, null, false);
                    ImageView appIcon = ViewBindings.findChildViewById(view, R.id.app_icon);
                    if (appIcon != null) {
                        ImageView bigPic = ViewBindings.findChildViewById(view, R.id.big_pic);
                        if (bigPic != null) {
                            TextView body = ViewBindings.findChildViewById(view, R.id.body);
                            if (body != null) {
                                Button callToAction = ViewBindings.findChildViewById(view, R.id.call_action_big);
                                if (callToAction != null) {
                                    if (ViewBindings.findChildViewById(view, R.id.flag_logo) != null) {
                                        TextView headline = ViewBindings.findChildViewById(view, R.id.headline);
                                        if (headline != null) {
                                            root = (NativeAdView) view;
                                            Intrinsics.checkNotNullExpressionValue(root, "layoutHappyNativeBigBinding.root");
                                            root.setCallToActionView(callToAction);
                                            if (nativeAd.getCallToAction() == null) {
                                                callToAction.setVisibility(View.INVISIBLE);
                                            } else {
                                                callToAction.setVisibility(View.VISIBLE);
                                                callToAction.setText(nativeAd.getCallToAction());
                                            }
                                            bigPic.setEnabled(false);
                                            if (nativeAd.getImages().size() > 0) {
                                                bigPic.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                                            } else {
                                                bigPic.setVisibility(View.INVISIBLE);
                                            }
                                            root.setIconView(appIcon);
                                            appIcon.setEnabled(false);
                                            if (nativeAd.getIcon() == null) {
                                                appIcon.setVisibility(View.INVISIBLE);
                                            } else {
                                                NativeAd.Image icon = nativeAd.getIcon();
                                                appIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                                appIcon.setVisibility(View.VISIBLE);
                                            }
                                            root.setBodyView(body);
                                            if (nativeAd.getBody() == null) {
                                                body.setVisibility(View.INVISIBLE);
                                            } else {
                                                body.setVisibility(View.VISIBLE);
                                                body.setText(nativeAd.getBody());
                                            }
                                            root.setHeadlineView(headline);
                                            if (nativeAd.getHeadline() == null) {
                                                headline.setVisibility(View.INVISIBLE);
                                            } else {
                                                headline.setVisibility(View.VISIBLE);
                                                headline.setText(nativeAd.getHeadline());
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
            // Reached for every layoutType other than 2, because both big branches either return
            // or throw. The small layout has no big image and uses call_action_small.
            View view = context.getLayoutInflater().inflate(R.layout.layout_happy_native_small, null, false);
            ImageView appIcon = ViewBindings.findChildViewById(view, R.id.app_icon);
            if (appIcon != null) {
                TextView body = ViewBindings.findChildViewById(view, R.id.body);
                if (body != null) {
                    // Example: if the small layout lacked call_action_small, missingId becomes
                    // that id and the throw below names it, even though headline was never
                    // checked.
                    Button callToAction = ViewBindings.findChildViewById(view, R.id.call_action_small);
                    if (callToAction != null) {
                        if (ViewBindings.findChildViewById(view, R.id.flag_logo) != null) {
                            TextView headline = ViewBindings.findChildViewById(view, R.id.headline);
                            if (headline != null) {
                                root = (NativeAdView) view;
                                Intrinsics.checkNotNullExpressionValue(root, "layoutHappyNativeSmallBinding.root");
                                root.setCallToActionView(callToAction);
                                if (nativeAd.getCallToAction() == null) {
                                    callToAction.setVisibility(View.INVISIBLE);
                                } else {
                                    callToAction.setVisibility(View.VISIBLE);
                                    callToAction.setText(nativeAd.getCallToAction());
                                }
                                root.setIconView(appIcon);
                                appIcon.setEnabled(false);
                                if (nativeAd.getIcon() == null) {
                                    appIcon.setVisibility(View.INVISIBLE);
                                } else {
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    appIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                    appIcon.setVisibility(View.VISIBLE);
                                }
                                root.setBodyView(body);
                                if (nativeAd.getBody() == null) {
                                    body.setVisibility(View.INVISIBLE);
                                } else {
                                    body.setVisibility(View.VISIBLE);
                                    body.setText(nativeAd.getBody());
                                }
                                root.setHeadlineView(headline);
                                if (nativeAd.getHeadline() == null) {
                                    headline.setVisibility(View.INVISIBLE);
                                } else {
                                    headline.setVisibility(View.VISIBLE);
                                    headline.setText(nativeAd.getHeadline());
                                }
                                // As in the big layouts, the ad is attached only after the
                                // call-to-action, icon, body and headline views are set.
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
     * Looking the name up before removing it means an absent name is ignored, and a name mapped to
     * a null value stays in the map.
     */
    public static void removeFromCache(String name) {
        if (nativeDataCache.get(name) != null) {
            nativeDataCache.remove(name);
        }
    }

    /**
     * Returns true from the moment loadAd marks the request. NativeAdListener.onAdFailedToLoad is
     * where the mark is removed.
     */
    public static boolean isLoading(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return loadingKeys.containsKey(name);
    }

    /**
     * A slot expires once more than 2,400,000 ms (40 minutes) have passed since its createTime,
     * and a name missing from the cache never counts as expired. Example: created at 1,000,000 and
     * checked at 3,400,001 gives 2,400,001, which is expired.
     */
    public static boolean isExpired(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        long currentTimeMillis = System.currentTimeMillis();
        NativeData nativeData = nativeDataCache.get(name);
        return nativeData != null && currentTimeMillis - nativeData.createTime > 2400000;
    }

    public static boolean canShowAd(NativeData nativeData) {
        boolean canShow = false;
        // Both flags default to false when unset. A slot may show until either the global
        // Total_Max_Limit or its own limitName flag is set by the show and click caps in
        // NativeAdListener.
        if (!AppPrefs.preferences.getBoolean("Total_Max_Limit", false) && !AppPrefs.preferences.getBoolean(nativeData.limitName, false)) {
            canShow = true;
        }
        return canShow;
    }
}
