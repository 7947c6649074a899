/*
 * Persists a level's set of BuildTracker objects through SavedData storage under the id
 * build_tracker. load builds a fresh instance and fills it from the BuildTrackers list, handing
 * each compound to BuildTracker.load. save writes each tracker through BuildTracker.save into a
 * new list. The factory pairs the empty constructor, used when no saved file exists, with load.
 */
package nl.valnolix.error422.newsys.data;

import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;

import nl.valnolix.error422.newsys.tracker.BuildTracker;

import org.slf4j.Logger;

public class BuildTrackerSavedData extends SavedData {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String FILE_ID = "build_tracker";
    /**
     * BuildTracker does not override equals, so this set compares trackers by identity and keeps
     * two trackers with identical blocks as separate entries.
     */
    public final Set<BuildTracker> trackers = new HashSet<>();

    public static Factory<BuildTrackerSavedData> factory() {
        return new Factory<>(BuildTrackerSavedData::new, BuildTrackerSavedData::load);
    }

    public static BuildTrackerSavedData load(CompoundTag nbt, HolderLookup.Provider registries) {
        int trackers = 0;
        BuildTrackerSavedData data = new BuildTrackerSavedData();
        // getList returns an empty list when the key is missing or holds a different element type,
        // so a tag without this key loads zero trackers.
        ListTag list = nbt.getList("BuildTrackers", Tag.TAG_COMPOUND);
        for (Tag tag : list) {
            data.trackers.add(BuildTracker.load((CompoundTag)tag));
            ++trackers;
        }
        LOGGER.debug("Loaded {} build trackers", trackers);
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag nbt, HolderLookup.Provider registries) {
        int trackers = 0;
        ListTag list = new ListTag();
        // The list is put into the tag before it is filled; the tag holds that same ListTag
        // object, so the later adds appear in nbt. Tracker order follows HashSet iteration.
        nbt.put("BuildTrackers", list);
        for (BuildTracker tracker : this.trackers) {
            list.add(tracker.save(new CompoundTag()));
            ++trackers;
        }
        LOGGER.debug("Saved {} build trackers", trackers);
        return nbt;
    }
}
