/*
 * Decides which config source to use after the configKey fetch. A usable response is passed on
 * unchanged. Otherwise it fetches originUrl, after rewriting that URL for a regional storage
 * chosen from the country code. Codes that appear in neither list keep the origin URL as it is.
 */
package app.splash;

import app.data.repository.ContentRepository;
import app.util.api.ApiConstants;

import io.reactivex.Single;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;


public final class ConfigUrlMapper<T, R> implements Function {
    public final ConfigFetchFunction fetcher;
    public final String countryCode;

    public ConfigUrlMapper(ConfigFetchFunction configFetchFunction, String countryCode) {
        this.fetcher = configFetchFunction;
        this.countryCode = countryCode;
    }

    @Override
    public Object apply(Object obj) {
        String res = (String) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        Single result;
        // A non-empty response without a Firebase marker is used as is
        if (res.length() > 0 && !StringsKt.contains(res, "firebase", false)) {
            result = Single.just(res);
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(res)");
        } else {
            ConfigFetchFunction configFetchFunction = this.fetcher;
            ContentRepository api = configFetchFunction.splashViewModel.api;
            String countryCode = this.countryCode;
            // A null country code throws a NullPointerException before any URL is built.
            Intrinsics.checkNotNullExpressionValue(countryCode, "it");
            String configUrl = ApiConstants.urls.originUrl;
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(configUrl, "originUrl");
            // Pick the regional config storage by country code
            Intrinsics.checkNotNullExpressionValue(Locale.ENGLISH, "Locale.ENGLISH");
            // Lowercasing with Locale.ENGLISH makes "DE" and "de" match alike, whatever the device
            // locale's case rules are.
            String lowerCase = countryCode.toLowerCase(Locale.ENGLISH);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            // This is a substring search of the lowercased code in the comma-separated list. For
            // example, "DE" becomes "de", which is found, so the URL is rewritten from
            // "/configstorage/" to "/configstorageeu/" and from "us-west-2" to "eu-west-2".
            if (StringsKt.contains(",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,", lowerCase, false)) {
                // Each replace changes the URL only if it contains that substring; otherwise that
                // part stays unchanged.
                configUrl = StringsKt.replace(StringsKt.replace(configUrl, "/configstorage/", "/configstorageeu/", false), "us-west-2", "eu-west-2", false);
            } else {
                Intrinsics.checkNotNullExpressionValue(Locale.ENGLISH, "Locale.ENGLISH");
                String lowerCase2 = countryCode.toLowerCase(Locale.ENGLISH);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                // This list is checked only when the first one does not match. For example, "JP"
                // becomes "jp", which selects "/configstorageasia/" and "ap-southeast-1".
                if (StringsKt.contains(",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,", lowerCase2, false)) {
                    configUrl = StringsKt.replace(StringsKt.replace(configUrl, "/configstorage/", "/configstorageasia/", false), "us-west-2", "ap-southeast-1", false);
                }
            }
            // Whatever URL results, originUrl itself is never modified; only the local copy is.
            result = api.fetch(configUrl);
        }
        return result;
    }
}
