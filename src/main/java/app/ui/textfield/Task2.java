/*
 * Runnable whose kind picks one of several deferred actions, with arg1 and arg2 cast differently
 * in each branch. Kinds 0, 2 and 3 detach a delegate's text watcher from a text field, and kind 0
 * also shows the ApiHolder's end icon. Kind 1 copies a dropdown's popup-showing state into the
 * ValueParsers check state and popupShowing flag. Kinds 4 to 7 forward to an activity callback, a
 * ResultListener, a CompletionListener or an AsyncHandlerHolder. Any other kind drains a
 * DispatchedQueue in batches.
 */
package app.ui.textfield;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import completion.CompletionListener;
import context.DefaultContext;
import coroutines.DispatchedQueue;
import app.frames.HandlerAsyncFactory;
import app.helpers.ConfirmDialog;
import listeners.ResultListener;
import ui.AsyncHandlerHolder;
import ui.HandlerHolder;
import ui.TaskQueueNode;

public final class Task2 implements Runnable {
    /**
     * Not final because the queue-draining branch replaces it with each next task taken from the
     * queue.
     */
    public Object arg1;
    public final int kind;
    public final Object arg2;

    /**
     * Fixes kind to 7, so run passes the factory to handle, which works only if handlerHolder is
     * also an AsyncHandlerHolder; otherwise the cast throws.
     */
    public Task2(HandlerHolder handlerHolder, HandlerAsyncFactory handlerAsyncFactory) {
        kind = 7;
        this.arg1 = handlerHolder;
        this.arg2 = handlerAsyncFactory;
    }

    @Override
    public final void run() {
        int i;
        switch (this.kind) {
            case 0:
                EditText editText = (EditText) this.arg1;
                ListenerHolder listenerHolder = (ListenerHolder) this.arg2;
                editText.removeTextChangedListener(((ApiHolder) listenerHolder.target).textWatcher);
                ((ApiHolder) listenerHolder.target).setIconVisible(true);
                return;
            case 1:
                boolean isPopupShowing = ((AutoCompleteTextView) this.arg1).isPopupShowing();
                EndIconTextWatcher endIconTextWatcher = (EndIconTextWatcher) this.arg2;
                ((ValueParsers) endIconTextWatcher.target).setEndIconChecked(isPopupShowing);
                ((ValueParsers) endIconTextWatcher.target).popupShowing = isPopupShowing;
                return;
            case 2:
                ((AutoCompleteTextView) this.arg1).removeTextChangedListener(((ValueParsers) ((ListenerHolder) this.arg2).target).textWatcher);
                return;
            case 3:
                ((EditText) this.arg1).removeTextChangedListener(((PasswordToggleHolder) ((ListenerHolder) this.arg2).target).textWatcher);
                return;
            case 4:
                ((com.unity3d.scar.adapter.common.i_2) this.arg2).c.a((Activity) this.arg1);
                return;
            case 5:
                ((ResultListener) this.arg1).onResult(null);
                return;
            case 6:
                ((CompletionListener) this.arg1).onComplete(null);
                return;
            case 7:
                ((AsyncHandlerHolder) this.arg1).handle((HandlerAsyncFactory) this.arg2);
                return;
            default:
                // Runs queued tasks; after 16 in a row, reschedules itself if the node allows it.
                i = 0;
                while (true) {
                    // A task that throws is passed to ConfirmDialog.handleCoroutineException with
                    // DefaultContext instead of propagating, so the remaining queued tasks still
                    // run.
                    try {
                        ((Runnable) this.arg1).run();
                    } catch (Throwable th) {
                        ConfirmDialog.handleCoroutineException(DefaultContext.INSTANCE, th);
                    }
                    DispatchedQueue dispatchedQueue = (DispatchedQueue) this.arg2;
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = DispatchedQueue.stateUpdater;
                    Runnable next = dispatchedQueue.nextTask();
                    // An empty queue ends the loop without rescheduling.
                    if (next == null) {
                        return;
                    }
                    this.arg1 = next;
                    i++;
                    // The counter counts tasks after the first one. Once 16 tasks have run and a
                    // 17th is waiting, i reaches 16, and this runnable, now holding the 17th task
                    // as arg1, is offered to the node.
                    if (i < 16) {
                        continue;
                    } else {
                        TaskQueueNode taskQueueNode = dispatchedQueue.node;
                        // If the node refuses, the loop continues with i at 16 or more, so
                        // canSchedule is asked again after every later task.
                        if (taskQueueNode.canSchedule(dispatchedQueue)) {
                            taskQueueNode.schedule(dispatchedQueue, this);
                            return;
                        }
                    }
                }
        }
    }

    /**
     * The argument order is swapped: obj is stored as arg2 and obj2 as arg1.
     */
    public Task2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg2 = obj;
        this.arg1 = obj2;
    }
}
