/*
 * Runnable that turns the samples pending for one StatsKey into summaries. It takes that key's
 * collector from the aggregator and, for each key of its multimap, copies and sorts the Long
 * values, computes mean and percentiles, wraps them with the detector type and sample count, and
 * hands the result to TaskExecutor. After all keys are submitted the StatsKey is dropped from
 * pending; with no pending collector the task does nothing.
 */
package app.ui8;

import com.google.android.gms.internal.ads.eo0;
import com.google.android.gms.internal.ads.qc_2;

import app.ticket6.ServiceLocator;
import app.ui7.StatsSummary;
import androidx.appcompat.widget.a0_2;
import executors.TaskExecutor;
import flags.DetectorFlags;
import input.InputContentHolder;
import norlalia.OnDeviceTextDetector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

public final class StatsTask implements Runnable {
    public final InputContentHolder context;
    public final StatsKey key;
    public final StatsAggregator owner;

    public StatsTask(StatsAggregator statsAggregator, StatsKey statsKey, InputContentHolder inputContentHolder) {
        this.owner = statsAggregator;
        this.key = statsKey;
        this.context = inputContentHolder;
    }

    @Override
    public final void run() {
        StatsAggregator statsAggregator = this.owner;
        HashMap pending = statsAggregator.pending;
        FacilityParcelCreator facilityParcelCreator = (FacilityParcelCreator) pending.get(this.key);
        if (facilityParcelCreator == null) {
            return;
        }
        CompactHashMap compactHashMap = facilityParcelCreator.multimap;
        MultimapKeySet keySet = facilityParcelCreator.cachedKeySet;
        // The key-set view is built lazily and stored on the collector, so later runs reuse it.
        if (keySet == null) {
            keySet = new MultimapKeySet(facilityParcelCreator, compactHashMap);
            facilityParcelCreator.cachedKeySet = keySet;
        }
        for (Object obj : keySet) {
            Collection collection = (Collection) compactHashMap.get(obj);
            // A key with no stored collection is treated as an empty list.
            List list = (List) (collection == null ? new ArrayList(3) : collection);
            // The values are wrapped in a view over the multimap's list and copied into a new
            // ArrayList, so the sort below reorders only the copy.
            ArrayList arrayList = new ArrayList(list instanceof RandomAccess ? new RandomAccessMultimapList(facilityParcelCreator, obj, list, null) : new eo0(facilityParcelCreator, obj, list, null));
            Collections.sort(arrayList);
            StatsSummary statsSummary = new StatsSummary();
            int itemCount = arrayList.size();
            long total = 0;
            int index = 0;
            while (index < itemCount) {
                Object item = arrayList.get(index);
                index++;
                // Each item is unboxed as Long, so every stored value must be a Long.
                total += (Long) item;
            }
            // The mean uses integer division, so values 3 and 4 give 7 / 2 = 3; masking with
            // Long.MAX_VALUE clears the sign bit here and for each percentile below.
            statsSummary.mean = (total / arrayList.size()) & Long.MAX_VALUE;
            // Percentiles are taken over the sorted copy, 100 giving the highest value and 0 the
            // lowest.
            statsSummary.max = StatsAggregator.percentile(arrayList, 100.0d) & Long.MAX_VALUE;
            statsSummary.p75 = StatsAggregator.percentile(arrayList, 75.0d) & Long.MAX_VALUE;
            statsSummary.median = StatsAggregator.percentile(arrayList, 50.0d) & Long.MAX_VALUE;
            statsSummary.p25 = StatsAggregator.percentile(arrayList, 25.0d) & Long.MAX_VALUE;
            statsSummary.min = StatsAggregator.percentile(arrayList, 0.0d) & Long.MAX_VALUE;
            ModelSource modelSource = new ModelSource(statsSummary);
            int size = arrayList.size();
            OnDeviceTextDetector onDeviceTextDetector = (OnDeviceTextDetector) this.context.content;
            DetectionOptions detectionOptions = (DetectionOptions) obj;
            ServiceLocator serviceLocator = new ServiceLocator(18, false);
            // THICK when the detector's options flag is enabled, THIN otherwise.
            serviceLocator.type = ((DetectorFlags) onDeviceTextDetector.options).isEnabled() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
            BindingHolder bindingHolder = new BindingHolder();
            // Sample count, masked to a non-negative int.
            bindingHolder.removedMap = size & Integer.MAX_VALUE;
            bindingHolder.bindingMap = detectionOptions;
            bindingHolder.cache = modelSource;
            serviceLocator.options = new ModelOptions(bindingHolder);
            a0_2 wrapper = new a0_2(serviceLocator, 0, (byte) 0);
            String label = statsAggregator.label();
            // One submission per multimap key, each carrying the aggregator's label and the same
            // StatsKey.
            TaskExecutor.INSTANCE.execute(new qc_2(statsAggregator, wrapper, this.key, label, 22));
        }
        // Removal happens only after the loop, so an exception inside it leaves the StatsKey
        // pending.
        pending.remove(this.key);
    }
}
