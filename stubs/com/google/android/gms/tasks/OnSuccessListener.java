// Stand-in for Play services' tasks (the Places SDK hands its results on through them): only what RNGooglePlacesModule calls.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
