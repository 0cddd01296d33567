package app.mediation;

import android.content.Context;

import app.ads.nativead.AdmobAdClient;
import app.ads.nativead.FacebookAdClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native ad mediation: each unit key names Facebook placements and an AdMob unit, asked in that
 * order until one fills.
 */
public class MediationManager {
    /**
     * Created lazily under the synchronized getter.
     */
    public static MediationManager instance;
    public Context context;
    /**
     * Filled by init and read by load; a key stays until a later unit with the same key replaces
     * it.
     */
    public final Map<String, AdUnitConfig> units = new HashMap<>();

    public static synchronized MediationManager getInstance() {
        if (instance == null) {
            instance = new MediationManager();
        }

        return instance;
    }

    /**
     * Keeps each unit under its key; a later unit with the same key replaces the earlier one.
     */
    public void init(Context context, String admobAppId, List<AdUnitConfig> configs) {
        this.context = context;
        for (AdUnitConfig config : configs) {
            units.put(config.getKey(), config);
        }
    }

    /**
     * Tries the unit's Facebook placements, then its AdMob unit; an unknown key fails at once.
     */
    public void load(AdSlot slot) {
        // A new loader on each call, so tries from different calls never mix.
        SlotLoader loader = new SlotLoader(slot);
        AdUnitConfig unit = units.get(slot.getKeyName());
        if (unit != null) {
            // Facebook tries go first, in list order, so the AdMob unit comes last.
            for (String id : unit.getFacebookIds()) {
                // A fresh client for each try, because a client holds the one slot set on it.
                loader.addTry(new FacebookAdClient(), id);
            }
            // A null AdMob id adds no try.
            if (unit.getAdmobId() != null) {
                loader.addTry(new AdmobAdClient(), unit.getAdmobId());
            }
        }
        // Called even when no try was added.
        loader.next();
    }

    /**
     * One unit: its key, its Facebook placement ids in the order they are tried, its AdMob id.
     */
    public static class AdUnitConfig {
        public String key;
        /**
         * getFacebookIds returns this list itself, so changes made through it change the unit.
         */
        public final List<String> facebookIds = new ArrayList<>();
        public String admobId;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<String> getFacebookIds() {
            return facebookIds;
        }

        public void addFacebookId(String id) {
            facebookIds.add(id);
        }

        public String getAdmobId() {
            return admobId;
        }

        public void setAdmobId(String admobId) {
            this.admobId = admobId;
        }
    }
}
