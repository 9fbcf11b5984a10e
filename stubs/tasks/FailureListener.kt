// The failure listener that oblanex/SyncErrorListener implements, under the name of the first
// commit's tasks.FailureCallback.
package tasks

interface FailureListener : FailureCallback
