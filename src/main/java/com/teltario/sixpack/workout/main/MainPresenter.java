/*
 * Runs the main screen's background checks and forwards course-data calls to the model. start
 * first shows the course plan, then launches a once-a-day check that asks the view to refresh its
 * config, an update check and a rate-prompt check based on calendar days since first launch.
 * checkTrainingShowRate runs a second rate check based on how many course records are finished.
 * Each check reads stored preferences or the model on the io scheduler and hands one Boolean or
 * UpdateConfig to the view on the main thread. The four Disposable fields keep the latest
 * subscription of each check so that detach can dispose them.
 */
package com.teltario.sixpack.workout.main;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.ErrorConsumer;
import com.teltario.sixpack.workout.coach.MvpContract.Startable;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.local.gen.CourseRecordDao;
import com.teltario.sixpack.workout.data.model.CoursePlan;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DisposeHelper;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import java.util.Calendar;
import java.util.List;

public final class MainPresenter extends BasePresenter implements MainContract.Presenter {
  /**
   * Each of these four fields holds the subscription from the most recent call that started its
   * check; calling again overwrites the reference.
   */
  private Disposable updateSubscription;
  private Disposable firstOpenSubscription;
  private Disposable rateSubscription;
  private Disposable rateCheckSubscription;

  @Override
  public final void start() {
    super.start();
    ((MainContract.View) getView()).showCoursePlan(getCoursePlan());

    // The once-a-day check: it reads and updates the stored first-open time on the io thread and
    // emits a single Boolean.
    firstOpenSubscription = Flowable.create((new FlowableOnSubscribe<Boolean>() {
      @Override
      public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        long time = PrefsManager.getInstance().getLong("EVERY_DAY_FIRST_OPEN_TIME", 0L);
        boolean everyDayFirstOpen;
        // 86400000 ms is 24 hours. When nothing is stored, the default of 0 makes the difference
        // larger than that, so the very first launch always counts as a daily first open.
        if (System.currentTimeMillis() - time > 86400000L) {
          everyDayFirstOpen = true;
        } else {
          everyDayFirstOpen = false;
        }
        if (everyDayFirstOpen) {
          // Stores DateUtils.getToday() (00:00) rather than System.currentTimeMillis(), so the next
          // 24-hour window is measured from that value.
          PrefsManager.getInstance().putLong("EVERY_DAY_FIRST_OPEN_TIME", DateUtils.getToday().getTime());
        }
        emitter.onNext(everyDayFirstOpen);
        emitter.onComplete();
      }
    }), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
          @Override
          public final void accept(Boolean aBoolean) throws Exception {
            // Only a true result reaches the view; a false result does nothing.
            if (aBoolean) {
              Logger.info(tag, "每日首次启动");
              ((MainContract.View) getView()).refreshConfig();
            }

          }
        });

    // autoCheck is false here, so a start can show a forced update or badges but never opens the
    // optional update dialog.
    checkUpdate(false);
    rateSubscription = Flowable.create((new FlowableOnSubscribe<Boolean>() {
      @Override
      public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        boolean isShow = false;
        boolean clickRate = PrefsManager.getInstance().getBoolean("CLICK_RATE", false);
        int showNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
        int offsetDay = 0;    //一年中所有的天数差
        boolean pastDay = false;
        // The prompt is considered only while the user has not tapped rate and the stored show
        // count is below 5; otherwise isShow stays false.
        if (!clickRate && showNum < 5) {
          long startTime = PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
          long startDate = DateUtils.toDate(startTime).getTime();

          long rateCloseTime = PrefsManager.getInstance().getLong("RATE_CLOSE_TIME", -1L);
          long closeDate = DateUtils.toDate(rateCloseTime).getTime();
          // pastDay compares the stored close time with now in absolute value, so a close time in
          // either direction only passes once it is at least 24 hours away.
          pastDay = Math.abs(closeDate - System.currentTimeMillis()) >= 86400000L;

          long currentTime = System.currentTimeMillis();
          Calendar currentCalendar = Calendar.getInstance();
          currentCalendar.setTimeInMillis(currentTime);

          Calendar startCalendar = Calendar.getInstance();
          startCalendar.setTimeInMillis(startDate);

          int currentYear = currentCalendar.get(Calendar.YEAR);
          int startYear = startCalendar.get(Calendar.YEAR);

          int currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR);
          int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);

          // offsetDay counts calendar days between first start and today. For example, with a
          // first start on day 364 of a 365-day year and today on day 2 of the next year, it gives
          // (365 - 364) + 2 = 3. Within the same year it is a plain difference of day-of-year
          // values.
          if (currentYear - startYear > 0) {
            offsetDay = (startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - startDay) + currentDay;
          } else if (currentYear - startYear < 0) {
            offsetDay = currentDay - startDay - currentCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
          }else {
            offsetDay = currentDay - startDay;
          }
          Logger.debug("checkShowRateDialog", "offsetDay:" + offsetDay);
          Logger.debug("checkShowRateDialog", "pastDay:" + pastDay);


          // The prompt appears only on the 1st, 4th or 9th calendar day after first start, and
          // only if the last close was at least 24 hours ago.
          if ((offsetDay == 1 || offsetDay == 4 || offsetDay == 9) && pastDay) {
            isShow = true;
          }
        }
        emitter.onNext(isShow);
        emitter.onComplete();

      }
    }), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
          @Override
          public final void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
              ((MainContract.View) getView()).showRateDialog();
            }

          }
        });

  }

  @Override
  public final void checkTrainingShowRate() {
    // Runs on the io thread because it queries the course record table.
    rateCheckSubscription = Flowable.create((new FlowableOnSubscribe<Boolean>() {
      @Override
      public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        boolean isShow = false;
        boolean clickRate = PrefsManager.getInstance().getBoolean("CLICK_RATE", false);
        int showNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
        int count = 0;
        // Uses the same gate as start: the user has not tapped rate and the stored show count is
        // below 5.
        if (!clickRate && showNum < 5) {
          // Loads every finished course record; the ordering by date does not affect the count
          // used below.
          List<CourseRecord> finishList = CourseRecordRepository.getDao().queryBuilder().where(
                  CourseRecordDao.Properties.IsFinish.eq(true)).orderAsc(CourseRecordDao.Properties.Date).build().list();

          int finishAllTimes = ObjectUtils.isEmptyCollection(finishList) ? 0 : finishList.size();
          // Java's % keeps the sign, so 0 records gives -1 % 4 = -1 and no prompt. 1, 5 or 9
          // finished records give 0, so the prompt is offered after the 1st, 5th, 9th and every
          // fourth finish after that.
          count = (finishAllTimes - 1) % 4;
          Logger.debug("checkTrainingShowRate", "finishAllTimes:" + finishAllTimes);
          Logger.debug("checkTrainingShowRate", "count:" + count);
          if (finishAllTimes == 1) {
            isShow = true;
          } else {
            if (count == 0) {
              isShow = true;
            }
          }
        }
        emitter.onNext(isShow);
        emitter.onComplete();
      }
    }), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
          @Override
          public final void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
              ((MainContract.View) getView()).showRateDialog();
            }
          }
        });
  }

  @Override
  public final void detach() {
    super.detach();
    // Disposing here stops any check still in flight from calling the view after it detaches.
    DisposeHelper.dispose(updateSubscription);
    DisposeHelper.dispose(firstOpenSubscription);
    DisposeHelper.dispose(rateSubscription);
    DisposeHelper.dispose(rateCheckSubscription);

  }

  @Override
  public final void checkUpdate(final boolean autoCheck) {

    // The model's update config is fetched on the io thread, and the decision below is made on the
    // main thread.
    updateSubscription = Flowable.create(new FlowableOnSubscribe<UpdateConfig>() {
      @Override
      public final void subscribe(FlowableEmitter<UpdateConfig> emitter) throws Exception {
        UpdateConfig updateConfig = ((MainContract.Model) model).getUpdateConfig();
        emitter.onNext(updateConfig);
        emitter.onComplete();
      }
    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpdateConfig>() {
      @Override
      public final void accept(UpdateConfig updateConfig) throws Exception {
        // forced when the required version is newer than this build (version code 2)
        boolean isForce = 2 < Integer.valueOf(updateConfig.forceVersion).intValue();
        // Throws NumberFormatException if forceVersion is not numeric, and the error consumer logs
        // it.
        if (isForce) {
          ((MainContract.View) getView()).showForceUpdate(updateConfig);

        } else {
          ((MainContract.View) getView()).showMenuBadge(updateConfig.isUpdateRequired());
          ((MainContract.View) getView()).showMenuButtonBadge(updateConfig.isUpdateRequired());
          // The optional dialog needs an automatic check, the config's showDialog flag and fewer
          // than 3 earlier automatic displays.
          boolean autoShow =
                  autoCheck && (updateConfig.showDialog && updateConfig.countDialog < 3);
          if (autoShow) {
            // The count is raised and saved before the dialog shows. Starting from 0, the counts
            // 0, 1 and 2 each allow one display, and after the third display the count is 3 and
            // blocks further automatic displays.
            updateConfig.countDialog = updateConfig.countDialog + 1;
            ((MainContract.Model) model).saveUpdateConfig(updateConfig);
            ((MainContract.View) getView()).showOptionalUpdate(updateConfig);
          }
        }
      }
    }, new ErrorConsumer());
  }

  @Override
  public final Startable createModel() {
    // Returns a new MainModel. The other methods cast the inherited model field to
    // MainContract.Model.
    return new MainModel();
  }

  @Override
  public final CoursePlan getCoursePlan() {
    return ((MainContract.Model) model).getCoursePlan();
  }

  @Override
  public final List<SportsAction> getActions(SportsCourse course) {
    return ((MainContract.Model) model).getActions(course);
  }

  @Override
  public final void startCourse(SportsCourse course) {
    // The course is recorded only when a model is present; otherwise the call does nothing.
    if (ObjectUtils.isNotNull(model)) {
      ((MainContract.Model) model).recordCourse(course);
    }
  }
}
