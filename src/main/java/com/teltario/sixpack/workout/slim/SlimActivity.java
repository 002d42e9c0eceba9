/*
 * Edits a user's gender, weight (kg or lb) and height (cm or feet plus inches) and saves them
 * through the presenter. showUser fills the form from a FitnessUser and keeps it; until then
 * buildUser returns null and onCheckedChanged does nothing. Text watchers added in initData check
 * each field as it changes. They record the result in weightValid, heightValid and tags on the
 * feet and inch fields, and set the save image to level 2 when both pass. Saving writes the fields
 * back into the kept user, posts it on the event bus and closes the screen.
 */
package com.teltario.sixpack.workout.slim;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.slim.contract.SlimContract;
import com.teltario.sixpack.workout.slim.presenter.SlimPresenter;
import com.teltario.sixpack.workout.slim.view.SimpleTextWatcher;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class SlimActivity extends CoachMvpActivity implements RadioGroup.OnCheckedChangeListener,
    SlimContract.SlimViewContract {

  @BindView(R.id.rg_weight) RadioGroup mGroupWeight;
  @BindView(R.id.rg_height) RadioGroup mGroupHeight;
  @BindView(R.id.rg_gender) RadioGroup mGroupGender;
  @BindView(R.id.rb_female) RadioButton mFemale;
  @BindView(R.id.rb_kg) RadioButton mKg;
  @BindView(R.id.rb_cm) RadioButton mCm;
  @BindView(R.id.ll_in) LinearLayout mLLInHeightGroup;
  @BindView(R.id.et_weight) EditText mWeight;
  @BindView(R.id.et_cm_height) EditText mCmHeight;
  @BindView(R.id.et_in_height_fit) EditText mInHeightFit;
  @BindView(R.id.et_in_height_in) EditText mInHeightIn;
  @BindView(R.id.iv_save) ImageView mSaveButton;
  @BindView(R.id.rb_in) RadioButton mIn;
  @BindView(R.id.rb_male) RadioButton mMale;
  @BindView(R.id.rb_lb) RadioButton mLb;
  @BindView(R.id.tv_title) TextView mTitle;
  @BindView(R.id.tv_weight_error) TextView mWeightError;
  @BindView(R.id.tv_height_error) TextView mHeightError;

  private int gender;
  private int weightUnit;
  private int heightUnit;
  private boolean weightValid;
  private boolean heightValid;

  private FitnessUser user;

  // ===========================================================
  // Constants
  // ===========================================================
  private static final int HEIGHT_UNIT_CM = 0;
  private static final int HEIGHT_UNIT_IN = 1;
  private static final int WEIGHT_UNIT_KG = 0;
  private static final int WEIGHT_UNIT_LB = 1;

  @OnClick({ R.id.iv_save, R.id.iv_arrow }) void onClick(View v) {
    switch (v.getId()){
      case R.id.iv_save:
        // Both calls to buildUser write into and return the same kept user, so the saved object
        // matches what was checked. With no user shown yet, the check fails and nothing is saved.
        // Blank fields become "0.0", so it is the two flags that turn away blank or out-of-range
        // input.
        if (isUserDataComplete(buildUser()) && weightValid && heightValid) {
          FitnessUser user = buildUser();
          ((SlimContract.SlimPresenterContract) presenter).saveWeight(user);
          EventBusHelper.post(user);
          finish();
        }
        break;
      case R.id.iv_arrow:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Carries the shown height over when the unit radio changes. Each setText here also fires that
   * field's watcher, so validation reruns for the new unit.
   */
  private void switchHeightUnit(int heightUnit) {
    mCmHeight.setVisibility(heightUnit == HEIGHT_UNIT_CM ? View.VISIBLE : View.GONE);
    if (heightUnit == HEIGHT_UNIT_IN) {
      String cm = mCmHeight.getText().toString();
      mLLInHeightGroup.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(cm) || TextUtils.equals(cm, ".")) {
        mInHeightFit.setText(null);
        mInHeightIn.setText(null);
      } else {
        // For 170 cm, cmToInches gives 66.93. That is 5 whole feet, and the 6.93 left over is
        // rounded half up to one decimal: 5 ft 6.9 in.
        float v = UnitConverter.cmToInches(Float.parseFloat(cm));
        int foot = (int) (v / 12);
        double inch = new BigDecimal(v % 12).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mInHeightFit.setText(String.valueOf(foot));
        mInHeightIn.setText(String.valueOf(inch));
      }
    } else {
      mLLInHeightGroup.setVisibility(View.GONE);
      String in = mInHeightIn.getText().toString();
      // A blank feet or inches field, or a lone ".", counts as zero, so 5 ft with no inches
      // converts to 60 in, 152.4 cm.
      float inches = TextUtils.isEmpty(in) || TextUtils.equals(in, ".") ? 0 : Float.parseFloat(in);
      String foot = mInHeightFit.getText().toString();
      float feet = TextUtils.isEmpty(foot) || TextUtils.equals(foot, ".") ? 0 : Float.parseFloat(foot);
      // 5 ft 7 in is 67 in, or 170.18 cm, and the converter's four-significant-digit rounding
      // returns 170.2.
      float cm = UnitConverter.inchesToCm(feet * 12 + inches);
      mCmHeight.setText(String.valueOf(cm));
    }
  }

  /**
   * buildUser fills both strings on every path, so for a built user this test only comes down to
   * whether a user was shown.
   */
  private static boolean isUserDataComplete(FitnessUser user) {
    return user != null && !TextUtils.isEmpty(user.getWeight()) && !TextUtils.isEmpty(user.getHeight());
  }

  /**
   * Height is always saved in cm and weight in kg, whatever unit is shown; blank fields and a lone
   * "." are saved as "0.0".
   */
  private FitnessUser buildUser() {
    // The fields are written into the object kept by showUser rather than a new one, so every call
    // overwrites its height, weight, units and gender.
    if (user == null) {
      return null;
    }

    user.setHeightUnit(heightUnit);
    if (heightUnit == HEIGHT_UNIT_CM) {
      String cm = mCmHeight.getText().toString();
      float cmh = TextUtils.isEmpty(cm) || TextUtils.equals(cm, ".") ? 0 : Float.valueOf(cm);
      user.setHeight(String.valueOf(cmh));
    } else {
      String foot = mInHeightFit.getText().toString();
      float ft = TextUtils.isEmpty(foot) || TextUtils.equals(foot, ".") ? 0 : Float.valueOf(foot);
      String in = mInHeightIn.getText().toString();
      float inch = !TextUtils.isEmpty(in) && !TextUtils.equals(in, ".") ? Float.valueOf(in) : 0;
      // 5 ft 6.9 in is 66.9 in, which converts to 169.926 cm and rounds to 169.9.
      float inh = 12 * ft + inch;
      float cm = UnitConverter.inchesToCm(inh);
      user.setHeight(String.valueOf(cm));
    }
    user.setWeightUnit(weightUnit);
    if (this.weightUnit == WEIGHT_UNIT_KG) {
      String weight = mWeight.getText().toString();
      if (!TextUtils.isEmpty(weight) && !TextUtils.equals(weight, ".")) {
        float v = Float.valueOf(weight);
        user.setWeight(String.valueOf(v));
      } else {
        user.setWeight(String.valueOf(0f));
      }
    } else {
      String weight = mWeight.getText().toString();
      if (!TextUtils.isEmpty(weight) && !TextUtils.equals(weight, ".")) {
        float v = Float.valueOf(weight);
        // 150 lb times 0.4536 is 68.04 kg.
        user.setWeight(String.valueOf(UnitConverter.lbToKg(v)));
      } else {
        user.setWeight(String.valueOf(0f));
      }
    }
    user.setGender(gender);
    return user;
  }

  @Override protected int getLayoutId() {
    return R.layout.act_bim;
  }

  /**
   * The user is stored only at the end, so on a first call onCheckedChanged ignores the radio
   * changes made here while user is still null. The setText calls do run the watchers, which sets
   * the validity flags.
   */
  @Override public void showUser(FitnessUser user) {
    gender = user.getGender();
    // Gender 0 is shown as female and 1 as male.
    mFemale.setChecked(gender == 0);
    mMale.setChecked(gender == 1);

    weightUnit = user.getWeightUnit();
    mKg.setChecked(user.getWeightUnit() == WEIGHT_UNIT_KG);
    mLb.setChecked(user.getWeightUnit() == WEIGHT_UNIT_LB);

    if (!TextUtils.isEmpty(user.getWeight())) {
      float weight = Float.parseFloat(user.getWeight());
      // Stored weight is in kg. For pounds it is converted, so 68.04 kg shows as 150.0 lb.
      mWeight.setText(
          user.getWeightUnit() == WEIGHT_UNIT_KG ? user.getWeight() : String.valueOf(UnitConverter.kgToLb(weight)));
      mWeight.selectAll();
    }
    heightUnit = user.getHeightUnit();
    if (heightUnit == HEIGHT_UNIT_CM) {
      mCm.setChecked(true);
      mCmHeight.setVisibility(View.VISIBLE);
      mLLInHeightGroup.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(user.getHeight())) {
        mCmHeight.setText(String.valueOf(user.getHeight()));
        mCmHeight.selectAll();
      }
    } else {
      mCmHeight.setVisibility(View.GONE);
      mLLInHeightGroup.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(user.getHeight())) {
        float inches = UnitConverter.cmToInches(Float.parseFloat(user.getHeight()));
        // Same split as in switchHeightUnit. The true tags mark both parts as valid for the
        // cross-checks in the feet and inch watchers.
        mInHeightFit.setText(String.valueOf((int) (inches / 12)));
        mInHeightFit.setTag(true);
        mInHeightFit.selectAll();
        double remainingInches = new BigDecimal(inches % 12).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mInHeightIn.setText(String.valueOf(remainingInches));
        mInHeightIn.selectAll();
        mInHeightIn.setTag(true);
      }
      mCmHeight.setVisibility(View.GONE);
      mLLInHeightGroup.setVisibility(View.VISIBLE);
      mIn.setChecked(true);
    }
    this.user = user;
  }

  @Override public Context getViewContext() {return this;}

  @Override protected MvpContract.MvpPresenter createPresenter() {return new SlimPresenter();}

  @Override
  protected void initData() {
    // The tags on the feet and inch fields record whether each part currently holds a valid value
    mInHeightFit.setTag(false);
    // Inches start valid because a blank inch field is accepted once feet are valid; feet start
    // invalid because a feet value is required.
    mInHeightIn.setTag(true);
    mGroupGender.setOnCheckedChangeListener(this);
    mGroupHeight.setOnCheckedChangeListener(this);
    mGroupWeight.setOnCheckedChangeListener(this);
    // Weight is accepted from 20 to 365 kg, or from 44.09 to 804.68 lb, which is close to the same
    // range. Blank text and a lone "." are errors.
    mWeight.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          float weight = Float.parseFloat(s.toString());
          // The checked radio is read instead of weightUnit. When onCheckedChanged converts the
          // text, the new radio is already checked, so the converted value is tested against the
          // new unit's limits.
          if (mGroupWeight.getCheckedRadioButtonId() == R.id.rb_kg) {
            if (weight < 20 || weight > 365) {
              mWeightError.setText(R.string.heath_data_data_error);
            } else {
              mWeightError.setText(null);
            }
          } else {
            if (weight < 44.09 || weight > 804.68) {
              mWeightError.setText(R.string.heath_data_data_error);
            } else {
              mWeightError.setText(null);
            }
          }
        } else {
          mWeightError.setText(R.string.heath_data_data_error);
        }
        // Validity is taken from whether the error text is empty, so an error set anywhere else
        // also counts.
        weightValid = TextUtils.isEmpty(mWeightError.getText().toString());
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    // Centimetres must fall between 50 and 300 inclusive. The cm field alone sets heightValid
    // here, without the feet and inch tags.
    mCmHeight.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          float height = Float.parseFloat(s.toString());
          if (height < 50 || height > 300) {
            mHeightError.setText(R.string.heath_data_data_error);
          } else {
            mHeightError.setText(null);
          }
        } else {
          mHeightError.setText(R.string.heath_data_data_error);
        }
        heightValid = TextUtils.isEmpty(mHeightError.getText().toString());

        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    // Feet must be between 1 and 9 inclusive. When feet are valid but the inch tag is false, the
    // inch text is checked again here, so fixing feet can clear an error the inch watcher raised
    // earlier.
    mInHeightFit.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          float height = Float.parseFloat(s.toString());
          if (!(height >= 1 && height <= 9)) {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightFit.setTag(false);
            heightValid = false;
          } else {
            // The casts need the tags set in initData before any text changes, because a missing
            // tag would be null here.
            if ((boolean) mInHeightIn.getTag()) {
              mHeightError.setText(null);
              heightValid = true;
            } else {
              String heightIn = mInHeightIn.getText().toString();
              if (!TextUtils.isEmpty(heightIn) && !TextUtils.equals(heightIn, ".")) {
                float inches = Float.parseFloat(heightIn);
                if (inches < 0 || inches >= 12) {
                  mHeightError.setText(R.string.heath_data_data_error);
                  mInHeightIn.setTag(false);
                  heightValid = false;
                } else {
                  // Inches may have at most one decimal, so "6.95" is rejected while "6.9" passes.
                  if (UnitConverter.countDecimals(heightIn) > 1) {
                    mHeightError.setText(R.string.heath_data_data_error);
                    heightValid = false;
                    mInHeightIn.setTag(false);
                  } else {
                    mHeightError.setText(null);
                    heightValid = true;
                    mInHeightIn.setTag(true);
                  }
                }
              } else {
                mHeightError.setText(null);
                heightValid = true;
                mInHeightIn.setTag(true);
              }
            }
            // The feet tag is set after the inch check, so the inch watcher sees feet as valid
            // from here on.
            mInHeightFit.setTag(true);
          }
        } else {
          mHeightError.setText(R.string.heath_data_data_error);
          mInHeightFit.setTag(false);
          heightValid = false;
        }
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });
    // Inches are only valid while the feet tag is true; with valid feet, a blank inch field is
    // accepted and counts as zero.
    mInHeightIn.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          if ((boolean) mInHeightFit.getTag()) {
            float inches = Float.parseFloat(s.toString());
            if (inches < 0 || inches >= 12) {
              mHeightError.setText(R.string.heath_data_data_error);
              mInHeightIn.setTag(false);
            } else {
              if (UnitConverter.countDecimals(s.toString()) > 1) {
                mHeightError.setText(R.string.heath_data_data_error);
                mInHeightIn.setTag(false);
              } else {
                mHeightError.setText(null);
                mInHeightIn.setTag(true);
              }
            }
          } else {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightIn.setTag(false);
          }
        } else {
          if ((boolean) mInHeightFit.getTag()) {
            mHeightError.setText(null);
            mInHeightIn.setTag(true);
          } else {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightIn.setTag(false);
          }
        }
        // Height needs no error text and both tags true, so the result depends on the state the
        // feet watcher left.
        heightValid = TextUtils.isEmpty(mHeightError.getText().toString())
            && (boolean) mInHeightFit.getTag()
            && (boolean) mInHeightIn.getTag();
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    mTitle.setText(R.string.health_date);
    setTransparentStatusBar(true);
  }

  /**
   * Closes this screen whenever a FinishEvent is posted on the event bus.
   */
  @Subscribe public void onFinishReceive(FinishEvent event) {
    finish();
  }


  /**
   * Radio events arriving before showUser has stored a user are ignored.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (user == null) {
      return;
    }
    switch (checkedId) {
      case R.id.rb_male:
        gender = 1;
        // A gender change sets the save image from completeness alone. Calling buildUser also
        // writes the current fields into the kept user.
        mSaveButton.setImageLevel(isUserDataComplete(buildUser()) ? 2 : 1);
        break;
      case R.id.rb_female:
        gender = 0;
        mSaveButton.setImageLevel(isUserDataComplete(buildUser()) ? 2 : 1);
        break;
      case R.id.rb_kg:
        weightUnit = WEIGHT_UNIT_KG;
        // The text still holds the pounds value from before the switch, so 150 lb becomes 68.04
        // kg. Setting it runs the weight watcher against the kg limits.
        String lb = mWeight.getText().toString();
        if (TextUtils.isEmpty(lb) || TextUtils.equals(lb, ".")) {
          mWeight.setText(null);
        } else {
          float kg = UnitConverter.lbToKg(Float.parseFloat(lb));
          mWeight.setText(String.valueOf(kg));
        }
        mWeight.setHint(R.string.weight_hint_kg);
        break;
      case R.id.rb_lb:
        weightUnit = WEIGHT_UNIT_LB;
        String kg = mWeight.getText().toString();
        if (TextUtils.isEmpty(kg) || TextUtils.equals(kg, ".")) {
          mWeight.setText(null);
        } else {
          // 68.04 kg divided by 0.4536 gives 150.0 lb.
          float lb1 = UnitConverter.kgToLb(Float.parseFloat(kg));
          mWeight.setText(String.valueOf(lb1));
        }
        mWeight.setHint(R.string.weight_hint_lb);
        break;
      case R.id.rb_cm:
        heightUnit = HEIGHT_UNIT_CM;
        switchHeightUnit(heightUnit);
        break;
      case R.id.rb_in:
        heightUnit = HEIGHT_UNIT_IN;
        switchHeightUnit(heightUnit);
        break;
      default:
        break;
    }
  }

}
