/*
 * Marker model type that adds nothing to the base model.
 */
package com.teltario.sixpack.workout.forging.contract;

public interface FullModel extends BaseContract.BaseModel {

}
