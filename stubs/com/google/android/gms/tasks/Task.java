// Stand-in for Play services' tasks (the Places SDK hands its results on through them): only what RNGooglePlacesModule calls.
// A task here is complete when made: each listener gets its result or its exception when added.
package com.google.android.gms.tasks;

public final class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  private Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public static <TResult> Task<TResult> forResult(TResult result) {
    return new Task<>(result, null);
  }

  public static <TResult> Task<TResult> forException(Exception exception) {
    return new Task<>(null, exception);
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    if (exception == null) listener.onSuccess(result);
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) listener.onFailure(exception);
    return this;
  }
}
