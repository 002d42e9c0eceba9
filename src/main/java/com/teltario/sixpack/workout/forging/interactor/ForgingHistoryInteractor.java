/*
 * Supplies the history view with streaks, calendar marks and a paged record list. start may reset
 * the stored current streak, loadSummary builds the week summary from the stored streaks, and
 * loadCalendarRecords maps each formatted date to a finished course record. loadMore fetches
 * finished records newest first, 20 per page, and attaches per-day totals. Each load builds its
 * result on the io scheduler and hands it to the view on the main thread, skipping a null view.
 * Every subscription goes into disposables, which stop clears, and the loading and page fields
 * carry paging state between loadMore calls and their callbacks.
 */
package com.teltario.sixpack.workout.forging.interactor;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.text.TextUtils;

import com.teltario.sixpack.workout.coach.ErrorConsumer;
import com.teltario.sixpack.workout.coach.UnboundedRequester;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.local.gen.CourseRecordDao;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.forging.contract.HistoryContract;
import com.teltario.sixpack.workout.forging.model.CourseRecordItem;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;
import com.teltario.sixpack.workout.forging.session.WeekSummaryBuilder;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ForgingHistoryInteractor implements HistoryContract.HistoryModel {

    /**
     * Holds the subscriptions every load method starts; clear in stop disposes them yet leaves the
     * container usable, so loads started afterwards are still added.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * True from the start of a page load until its completion action or error handler runs;
     * loadMore returns at once while it is set.
     */
    boolean loading = false;
    /**
     * Zero-based index of the next page to fetch; it advances only after a non-empty page has been
     * appended.
     */
    int page = 0;
    /**
     * Only the first loadMore runs without delay and without the bottom loading row.
     */
    private boolean firstLoad = true;

    @Override
    public final void start() {
        // With no records yesterday and none today, the streak shown on this screen resets to 0.
        if (!CourseRecordRepository.hasRecordsYesterday()) {
            List<CourseRecord> records = CourseRecordRepository.getRecordsToday();
            if (ObjectUtils.isEmptyCollection(records)) {
                // Only the current streak is cleared; the best streak is kept.
                PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 0);
            }
        }
    }

    @Override
    public final void stop() {
        disposables.clear();
    }

    @Override
    public final void loadSummary(HistoryContract.HistoryView view) {
        io.reactivex.disposables.Disposable disposable;
        // The dummy item only serves to run the map body on the io thread.
        disposable = io.reactivex.Flowable
                .just("")
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object o) throws Exception {
                        int currentContinueDay, maxContinueDay;
                        // Unset streaks read as 0 here, unlike the default of 1 in the completion
                        // interactor.
                        currentContinueDay = PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0);
                        maxContinueDay = PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0);
                        return WeekSummaryBuilder.buildWeekSummary(currentContinueDay, maxContinueDay);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        // The raw Function and Consumer pass Object, so the result is cast back.
                        TrainingSummary summary = (TrainingSummary) o;

                        if (view != null) {
                            view.showSummary(summary);
                        }
                    }
                }, new ErrorConsumer());
        disposables.add(disposable);
    }

    @Override
    public final void loadCalendarRecords(HistoryContract.HistoryView view) {
        io.reactivex.disposables.Disposable disposable;
        disposable = io.reactivex.Flowable
                .just("")
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object o) throws Exception {
                        List<CourseRecord> list = CourseRecordRepository.getFinishedRecords();
                        HashMap<String, CourseRecord> recordMap = new HashMap<>();

                        for (int i = 0; i < list.size(); i++) {
                            // Keyed by formatted date, so when one day has several finished
                            // records the later one in list order overwrites the earlier, and the
                            // map keeps one per day.
                            recordMap.put(DateUtils.formatDate(list.get(i).getDate()), list.get(i));
                        }
                        return recordMap;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        HashMap<String, CourseRecord> recordMap = (HashMap<String, CourseRecord>) o;

                        if (view != null) {
                            view.showRecords(recordMap);
                        }
                    }
                }, new ErrorConsumer());
        disposables.add(disposable);
    }

    @Override
    public final void loadMore(HistoryContract.HistoryView view) {
        if (view == null || loading) {
            return;
        }
        loading = true;

        long delay;
        if (firstLoad) {
            delay = 0;
            firstLoad = false;
        } else {
            // Later pages show the bottom loading row and have their result delivered 500 ms
            // later.
            delay = 500;
            view.setBottomLoading(true);
        }

        io.reactivex.disposables.Disposable disposable;
        disposable = io.reactivex.Flowable
                .create(new FlowableOnSubscribe<List<CourseRecordItem>>() {
                    @Override
                    public final void subscribe(FlowableEmitter<List<CourseRecordItem>> emitter) throws Exception {
                        // The page index is read when the query runs; the field itself changes
                        // only on the main thread after a page is appended.
                        int page = ForgingHistoryInteractor.this.page;

                        org.greenrobot.greendao.query.QueryBuilder<CourseRecord> builder = CourseRecordRepository.getDao().queryBuilder()
                                .where(CourseRecordDao.Properties.IsFinish.eq(true))
                                .orderDesc(CourseRecordDao.Properties.Date);

                        // Page 2 skips the first 40 finished records and takes the next 20.
                        builder.offset(page * 20);
                        builder.limit(20);

                        List<CourseRecord> list = builder.build().list();
                        List<CourseRecordItem> records = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getIsFinish()) {
                                // The formatted date serves as both the row name and the key for
                                // grouping records by day.
                                String date = DateUtils.formatDate(list.get(i).getDate());
                                CourseRecordItem record = new CourseRecordItem();
                                record.date = list.get(i).getDate();
                                record.name = date;
                                record.courseRecord = list.get(i);
                                records.add(record);
                            }
                        }

                        // Totals come only from this page's records, so a day whose records span
                        // two pages is summed separately on each.
                        HashMap<String, Long> map = new HashMap<>();
                        HashMap<String, Integer> calorieMap = new HashMap<>();
                        for (int i = 0; i < records.size(); i++) {
                            CourseRecordItem daySchedule = records.get(i);
                            String date = daySchedule.name;
                            int calories = daySchedule.courseRecord.getCalories();
                            long duration = daySchedule.courseRecord.getTime();
                            Long mData = map.get(date);
                            Integer mCal = calorieMap.get(date);
                            // The first record seen for a date starts its sums, and later ones add
                            // to them.
                            if (mData != null) {
                                map.put(date, duration + mData);
                            } else {
                                map.put(date, duration);
                            }
                            if (mCal != null) {
                                calorieMap.put(date, calories + mCal);
                            } else {
                                calorieMap.put(date, calories);
                            }
                        }

                        // The first record of each day carries that day's totals header
                        for (int i = 0; i < records.size(); i++) {
                            String date = records.get(i).name;
                            if (i == 0) {
                                records.get(i).firstOfDay = true;
                            } else {
                                String previousDate = records.get(i - 1).name;
                                // Records arrive newest first, so a new day begins wherever the
                                // date text differs from the previous row; the first row of every
                                // page is marked, even if the previous page ended on the same day.
                                records.get(i).firstOfDay = !TextUtils.equals(previousDate, date);
                            }
                            // Every row carries its day's totals, not just the first row of the
                            // day.
                            records.get(i).dayDuration = map.get(date);
                            records.get(i).dayCalories = calorieMap.get(date);
                        }

                        // The whole page is emitted as one list, then the stream completes.
                        emitter.onNext(records);
                        emitter.onComplete();
                    }
                }, io.reactivex.BackpressureStrategy.BUFFER)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        List<CourseRecordItem> any = (List<CourseRecordItem>) o;

                        if (view != null) {
                            // The bottom loading row is hidden before any branch runs.
                            view.setBottomLoading(false);
                            // An empty first page shows the no-data row and ends paging; an empty
                            // later page means the end of history.
                            if (page == 0 && any.size() == 0) {
                                view.setNoMore();
                            } else if (any.size() > 0) {
                                // A short first page also ends paging, as no more pages can
                                // follow.
                                if (page == 0 && any.size() < 20) {
                                    view.setNoMore();
                                }
                                view.appendRecords(any);
                                // The page index moves on only after records were appended, so an
                                // empty or failed load leaves it where it was.
                                page++;
                            } else {
                                // A later page that comes back empty ends paging through both
                                // setNoMore and showNoMore.
                                view.setNoMore();
                                view.showNoMore();
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public final void accept(Throwable e) {
                        // The shared error handling runs first, then the view is reset.
                        super.accept(e);
                        Logger.debug("loadMore", "============getParticipateCourse=========>>>1:" + e);
                        if (view != null) {
                            // showNoMore is called only once at least one page has loaded.
                            if (page != 0) {
                                view.showNoMore();
                            }
                            view.setNoMore();
                            view.setBottomLoading(false);
                            // Cleared here because after an error the completion action below does
                            // not run.
                            loading = false;
                        }
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public final void run() throws Exception {
                        // Runs after the page has been handed to the view, reopening loadMore for
                        // the next page.
                        loading = false;
                    }
                }, new UnboundedRequester());
        disposables.add(disposable);
    }
}
