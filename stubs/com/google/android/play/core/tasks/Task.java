// Stand-in for the Play Core in-app review, which is not served here: no store shows a review.
package com.google.android.play.core.tasks;

/** A task that is already complete and successful: a listener added to it is called at once. */
public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Called before returning; Play Core posts it instead.
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
