// Stand-in for Play services' OnCompleteListener (served by no registry here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
