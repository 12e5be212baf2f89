/*
 * Runs one of nine suspendable blocks, picked by caseIndex: an input session, field state
 * collection, bringing the cursor into view, lifecycle-bound repetition, a photo stamp-save-upload
 * pipeline, a recomposer run loop, a snapshot-change flow, a gesture loop and a drag-scroll loop.
 * invoke turns its two arguments into a fresh instance through create, which copies the captured
 * values and stores the receiver argument, then starts that instance with invokeSuspend.
 * invokeSuspend is a label-driven state machine: resumeLabel records where a block paused, and the
 * mutable value slots double as saved locals so the next call can continue from there. A block
 * pauses by returning COROUTINE_SUSPENDED and is called again later with the awaited result, or a
 * failure, in o.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import com.barefootprotocol.app.data.GeoTask

/**
 * Several suspend blocks merged into one class; [caseIndex] selects the block that runs.
 */
class CaseLambda : SuspendLambdaBase, TwoArgFunction {
    /**
     * Index of the suspension point to continue from. 0 means the block has not run yet, and every
     * branch of invokeSuspend rejects any label it never sets with an illegal-state error.
     */
    var resumeLabel: Int = 0
    /**
     * Chooses the branch in invoke, create and invokeSuspend. Values 0 to 7 have their own
     * branches, and any other value takes the drag-scroll branch.
     */
    val caseIndex: Int
    /**
     * The mutable slots first hold captured inputs. Once a run starts, they are overwritten with
     * locals that must survive a suspension, so what each slot means depends on both caseIndex and
     * resumeLabel.
     */
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    /**
     * The only slot fixed at construction. Every branch reads it as a captured input and none
     * writes it.
     */
    val fifthValue: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: CoroutineContinuation?,
        caseIndex: Int
    ) : super(2, continuation) {
        // Used by create for cases 1 and 2, which capture all five values and take no receiver
        // argument.
        this.caseIndex = caseIndex
        firstValue = first
        secondValue = second
        thirdValue = third
        fourthValue = fourth
        fifthValue = fifth
    }

    /**
     * Photo pipeline constructor. It fixes caseIndex to 4 and leaves firstValue for create to fill
     * with the scope.
     */
    constructor(viewModel: TaskViewModel, bitmap: Bitmap, continuation: CoroutineContinuation?) : super(2, continuation) {
        caseIndex = 4
        fourthValue = viewModel
        fifthValue = bitmap
    }

    /**
     * Three-value form used by create for cases 5 and 8; firstValue and secondValue start as null.
     */
    constructor(
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: CoroutineContinuation?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        thirdValue = third
        fourthValue = fourth
        fifthValue = fifth
    }

    /**
     * Four-value form used by create for cases 0, 3 and 7, with firstValue left free for the
     * receiver argument.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: CoroutineContinuation?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        secondValue = second
        thirdValue = third
        fourthValue = fourth
        fifthValue = fifth
    }

    /**
     * Snapshot-flow constructor that fixes caseIndex to 6. The collector arrives later in
     * fourthValue through create, and case 1 builds one of these directly with a null
     * continuation.
     */
    constructor(block: SnapshotBlock, continuation: CoroutineContinuation?) : super(2, continuation) {
        caseIndex = 6
        fifthValue = block
    }

    /**
     * Builds a fresh instance bound to receiver o and continuation o1, then starts it with a Unit
     * argument. Cases 0 and 6 always report suspension, since those blocks can only pause or
     * throw. The other cases pass the result through, so a block that finishes without pausing
     * returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (caseIndex) {
            0 -> {
                val scope = o as Scope?
                (create(o1 as CoroutineContinuation?, scope) as CaseLambda).invokeSuspend(unit)
                return suspended
            }
            3 -> {
                val producer = o as Producer?
                return (create(o1 as CoroutineContinuation?, producer) as CaseLambda).invokeSuspend(unit)
            }
            6 -> {
                val sink = o as FlowSink?
                (create(o1 as CoroutineContinuation?, sink) as CaseLambda).invokeSuspend(unit)
                return suspended
            }
            1, 2, 4, 5, 7 -> {
                val scope = o as Scope?
                return (create(o1 as CoroutineContinuation?, scope) as CaseLambda).invokeSuspend(unit)
            }
            else -> {
                // Any caseIndex outside 0 to 7 is treated as the drag-scroll block, whose receiver
                // is a ScrollTarget.
                val target = o as ScrollTarget?
                return (create(o1 as CoroutineContinuation?, target) as CaseLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies this instance's captured values into a new one with the same caseIndex and stores
     * value as the receiver. It goes into firstValue for most cases, into fourthValue for case 6,
     * and nowhere for cases 1 and 2. A new instance per call keeps the resumeLabel and saved
     * locals of separate runs apart.
     */
    override fun create(continuation: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val fifth = fifthValue
        when (caseIndex) {
            0 -> {
                val lambda = CaseLambda(
                    secondValue as InputSessionHost?, thirdValue as SessionListener?,
                    fourthValue as SessionHolder?, fifth as InputOptions?, continuation, 0
                )
                lambda.firstValue = value
                return lambda
            }
            1 -> return CaseLambda(
                firstValue as FieldState?, secondValue as ReadableState?, thirdValue as WritableState?,
                fourthValue as WritableState?, fifth as InputOptions?, continuation, 1
            )
            2 -> return CaseLambda(
                firstValue as ViewRequester?, secondValue as ValueState?, thirdValue as FieldState?,
                fourthValue as LayoutHolder?, fifth as PositionMapper?, continuation, 2
            )
            3 -> {
                val lambda = CaseLambda(
                    secondValue as LifecycleOwnerState?, thirdValue as LifecycleState?,
                    fourthValue as FlowSource?, fifth as FlowTarget?, continuation, 3
                )
                lambda.firstValue = value
                return lambda
            }
            4 -> {
                val lambda = CaseLambda(fourthValue as TaskViewModel, fifth as Bitmap, continuation)
                lambda.firstValue = value
                return lambda
            }
            5 -> {
                val lambda = CaseLambda(
                    thirdValue as RecomposerCore?, fourthValue as Func3?, fifth as FrameClock?,
                    continuation, 5
                )
                lambda.firstValue = value
                return lambda
            }
            6 -> {
                // The snapshot branch keeps its collector in fourthValue because it uses
                // firstValue for the last emitted value.
                val lambda = CaseLambda(fifth as SnapshotBlock, continuation)
                lambda.fourthValue = value
                return lambda
            }
            7 -> {
                val lambda = CaseLambda(
                    secondValue as PointerScope?, thirdValue as WritableState?,
                    fourthValue as GestureConfig?, fifth as Func1?, continuation, 7
                )
                lambda.firstValue = value
                return lambda
            }
            else -> {
                // caseIndex is written as 8 here, so a copy made from any unmatched index runs as
                // the drag-scroll block.
                val lambda = CaseLambda(
                    thirdValue as DragSession?, fourthValue as ScrollLogic?, fifth as ValueRef?,
                    continuation, 8
                )
                lambda.firstValue = value
                return lambda
            }
        }
    }

    /**
     * Runs or continues the block chosen by caseIndex. o is Unit on the first call and the awaited
     * call's outcome on a resume. Checks.throwOnFailure rethrows o when it carries a failure. The
     * branch returns COROUTINE_SUSPENDED to pause, or its final result to finish.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (caseIndex) {
            // Input session: builds an InputSession for the host view, publishes it in
            // holder.current and hands it to host.runSession. holder.current is reset to null
            // whenever the session ends, whether the throw is direct or arrives as a resumed
            // failure.
            0 -> {
                val holder = fourthValue as SessionHolder
                val host = secondValue as InputSessionHost
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Checks.throwOnFailure(o)
                        // A resumed success cannot yield a value for this call, so even that path
                        // throws, and the catch clears holder.current before rethrowing.
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        holder.current = null
                        throw e
                    }
                }
                Checks.throwOnFailure(o)
                val scope = firstValue as Scope
                val view: View = host.view
                val tracker = PairedState(view)
                val session = InputSession(host.view, RequestAdapter(fifthValue as InputOptions), tracker)
                // The watch block is launched only when FeatureFlags.enabled is set; it shares
                // holder and tracker with the session.
                if (FeatureFlags.enabled) {
                    Coroutines.launch(scope, null, null, SessionWatchBlock(holder, tracker, null, 2), 3)
                }
                val listener = thirdValue as SessionListener?
                if (listener != null) {
                    listener.onSessionStarted(session)
                }
                // Published before the session call so the holder points at the session for the
                // whole time it runs.
                holder.current = session
                try {
                    resumeLabel = 1
                    // The session call only ends by throwing (e.g. on cancellation).
                    host.runSession(session, this)
                    return suspended
                } catch (e: Throwable) {
                    holder.current = null
                    throw e
                }
            }
            // Field state collection: observes source through a case-6 snapshot flow and feeds
            // each change to FieldCollector. InputSessions.release(state) runs on every exit:
            // normal completion, a thrown error or a resumed failure.
            1 -> {
                val state = firstValue as FieldState
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Checks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        InputSessions.release(state)
                        throw e
                    }
                } else {
                    Checks.throwOnFailure(o)
                    try {
                        val source = secondValue as ReadableState
                        // Wrapping the snapshot block in a CaseLambda with caseIndex 6 gives a
                        // flow. That flow emits the read value once, then again after every change
                        // that yields a different value.
                        val snapshotBlock = FieldSnapshotBlock(source, 2)
                        val inner = CaseLambda(snapshotBlock, null)
                        val flow = SuspendFlow(1, inner)
                        val collector = FieldCollector(
                            state, thirdValue as WritableState, fourthValue as WritableState,
                            fifthValue as InputOptions, 1
                        )
                        // The label is set before collect, so a paused collect resumes into the
                        // branch that only checks for failure and then releases.
                        resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        InputSessions.release(state)
                        throw e
                    }
                }
                InputSessions.release(state)
                return UnitValue.INSTANCE
            }
            // Brings the cursor into view. It maps the selection's larger end to a transformed
            // offset, takes that character's box from the layout and asks requester to scroll the
            // box into view.
            2 -> {
                val unit = UnitValue.INSTANCE
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Checks.throwOnFailure(o)
                } else {
                    Checks.throwOnFailure(o)
                    val requester = firstValue as ViewRequester
                    val value = secondValue as ValueState
                    val delegate = (thirdValue as FieldState).delegate
                    val layout = (fourthValue as LayoutHolder).result
                    val offsetMap = fifthValue as PositionMapper
                    resumeLabel = 1
                    var offset = offsetMap.toTransformed(TextRanges.max(value.selection))
                    val bounds: Bounds
                    // An offset inside the text uses its own box. At the end of a 5-character
                    // text, offset 5 becomes 4, the last character. Only an empty text with offset
                    // 0 takes the fallback.
                    if (offset < layout.input.text.content.length) {
                        bounds = layout.boundingBox(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layout.boundingBox(offset)
                    } else {
                        // Empty text: fall back to the height of one default line.
                        val size = TextSizing.defaultSize(
                            delegate.style, delegate.density,
                            delegate.fontResolver
                        )
                        // The height comes from the low 32 bits of the packed size, giving a box
                        // one unit wide at the origin.
                        bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val result = requester.bringIntoView(bounds, this)
                    // Any non-suspended result collapses to Unit, so only a real suspension
                    // returns early.
                    if ((if (result !== suspended) unit else result) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Hands the lifecycle, the target state and a ScopedBlock to RepeatBlock inside
            // coroutineScope; the branch finishes when that scope does.
            3 -> {
                val unit = UnitValue.INSTANCE
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Checks.throwOnFailure(o)
                } else {
                    Checks.throwOnFailure(o)
                    val producer = firstValue as Producer
                    val lifecycle = secondValue as LifecycleOwnerState
                    val targetState = thirdValue as LifecycleState
                    val block = ScopedBlock(fourthValue as FlowSource, fifthValue as FlowTarget, producer, null, 14)
                    resumeLabel = 1
                    // An INITIALIZED target is refused before any work starts.
                    if (targetState === LifecycleState.INITIALIZED) {
                        Errors.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                        return null
                    }
                    var result: Any? = unit
                    // A destroyed lifecycle skips the work entirely, and the branch returns Unit
                    // at once.
                    if (lifecycle.currentState !== LifecycleState.DESTROYED) {
                        result = Scopes.coroutineScope(RepeatBlock(lifecycle, targetState, block, null, 13), this)
                        if (result !== suspended) {
                            result = unit
                        }
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Labels step through the pipeline: 1 after the stamp on the default dispatcher, 2
            // after the gallery save on the IO dispatcher and 3 after the upload. Each resume
            // enters its own stage and falls through the later ones, so a run that never pauses
            // goes from 0 to the status in one call.
            4 -> {
                // Processes the photo, saves it to the gallery, then uploads it.
                val original = fifthValue as Bitmap
                val viewModel = fourthValue as TaskViewModel
                val scope = firstValue as Scope?
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                // Labels 0 to 3 are all valid here; any other value is rejected.
                if (resumeLabel != 0 && resumeLabel != 1 && resumeLabel != 2 && resumeLabel != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // savedUri and result are the only values the final status logic needs. On label
                // 3, both come from the saved slot and the resumed upload result.
                val savedUri: Uri?
                val result: UploadResult?
                if (resumeLabel == 3) {
                    // thirdValue was set to the gallery Uri just before the upload paused.
                    savedUri = thirdValue as Uri?
                    Checks.throwOnFailure(o)
                    result = o as UploadResult?
                } else {
                    val bitmap: Bitmap?
                    val saved: Any?
                    if (resumeLabel == 2) {
                        // The bitmap to upload was parked in secondValue before the gallery save
                        // paused.
                        bitmap = secondValue as Bitmap?
                        saved = try {
                            Checks.throwOnFailure(o)
                            o as Uri?
                        } catch (e: Throwable) {
                            // A failed save is wrapped rather than thrown, so the upload still
                            // runs.
                            ResultFailure(e)
                        }
                    } else {
                        // processed ends up as the stamped bitmap or a ResultFailure, so a failed
                        // stamp never aborts the pipeline.
                        val processed: Any? = if (resumeLabel == 1) {
                            try {
                                Checks.throwOnFailure(o)
                                o as Bitmap?
                            } catch (e: Throwable) {
                                ResultFailure(e)
                            }
                        } else {
                            Checks.throwOnFailure(o)
                            // busy stays true until both flags are cleared just before the status
                            // is written.
                            viewModel.busy.update(null, true)
                            val lines = viewModel.overlayLines(null)
                            try {
                                val block = StampBlock(original, lines, viewModel, null)
                                // The scope is saved and secondValue cleared before the first
                                // pause.
                                firstValue = scope
                                secondValue = null
                                resumeLabel = 1
                                val stamped = Coroutines.withContext(Dispatching.default, block, this)
                                if (stamped === suspended) {
                                    return suspended
                                }
                                stamped as Bitmap?
                            } catch (e: Throwable) {
                                ResultFailure(e)
                            }
                        }
                        // Falls back to the unstamped original when stamping failed. If StampBlock
                        // throws, the original bitmap is the one saved and uploaded.
                        bitmap = (if (processed !is ResultFailure) processed else original) as Bitmap?
                        saved = try {
                            val block = GallerySaveBlock(1, null, viewModel, bitmap)
                            firstValue = null
                            // bitmap is parked in secondValue because the upload that follows the
                            // save still needs it.
                            secondValue = bitmap
                            thirdValue = null
                            resumeLabel = 2
                            val uri = Coroutines.withContext(IoDispatcher.INSTANCE, block, this)
                            if (uri === suspended) {
                                return suspended
                            }
                            uri as Uri?
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // A failed save is only logged; savedUri becomes null, and the status reports
                    // the missing copy later.
                    val failure = Results.exceptionOrNull(saved)
                    if (failure != null) {
                        Log.w("Waypoint", "gallery copy failed; upload continues", failure)
                    }
                    savedUri = (if (saved is ResultFailure) null else saved) as Uri?
                    val pairingId = (viewModel.pairing.state.value as PairingInfo).id
                    val task = viewModel.task.value as GeoTask?
                    val location = (viewModel.locationSource.state.value as LocationHolder).current()
                    val distance: Double?
                    if (task != null && task.hasLocation() && location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val taskLatitude: Double = task.latitude!!
                        val taskLongitude: Double = task.longitude!!
                        distance = ResultHelper.adjust(
                            ResultHelper.distance(latitude, longitude, taskLatitude, taskLongitude),
                            location.accuracy
                        )
                    } else {
                        distance = null
                    }
                    val note = viewModel.note.value as? Note
                    // Without a pairing id nothing is uploaded and result stays null, so the
                    // status depends on the gallery save alone.
                    if (pairingId == null) {
                        result = null
                    } else {
                        val request = UploadRequest(pairingId, bitmap, task, distance, note, null)
                        firstValue = null
                        secondValue = null
                        // savedUri is parked in thirdValue so the label-3 path can still report
                        // whether the gallery copy worked.
                        thirdValue = savedUri
                        resumeLabel = 3
                        val uploaded = viewModel.upload(request, this)
                        if (uploaded === suspended) {
                            return suspended
                        }
                        result = uploaded as UploadResult?
                    }
                }
                // Both flags are cleared before the status is set, on every path that reaches this
                // point.
                viewModel.busy.update(null, false)
                viewModel.uploading.update(null, false)
                // Status choice: success with a Uri is Good, and success without one is Warn. An
                // UploadError is Bad, with a prefix saying whether the copy was saved and a retry
                // note when result.retry is set. No result but a Uri is Good; anything else is
                // Bad. For example, a failed save plus an UploadError with retry set gives the
                // "Not saved and not sent: " prefix, the message and the second-attempt note.
                val sent = result is UploadSuccess
                val status = if (sent && savedUri != null) {
                    StatusNote("Sent to your Keyholder, and saved to your gallery.", StatusLevel.Good)
                } else if (sent) {
                    StatusNote("Sent to your Keyholder. It could not be saved to your gallery.", StatusLevel.Warn)
                } else if (result is UploadError) {
                    StatusNote(
                        StringJoin.join(
                            if (savedUri != null) "Saved to your gallery, but not sent: " else "Not saved and not sent: ",
                            result.message,
                            if (result.retry) " That was the second attempt." else ""
                        ),
                        StatusLevel.Bad
                    )
                } else if (savedUri != null) {
                    StatusNote("Saved to your gallery.", StatusLevel.Good)
                } else {
                    StatusNote("The photo could not be saved. Check the app has storage access.", StatusLevel.Bad)
                }
                viewModel.status.update(null, status)
                return UnitValue.INSTANCE
            }
            // Recomposer run loop. It claims the recomposer for this job, registers a global apply
            // observer, adds the recomposer to the shared running set, then runs the frame-clock
            // block in coroutineScope. The cleanup after the branch runs on success and on a
            // caught failure, and rethrows that failure last.
            5 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val job: JobHandle
                val observerHandle: DisposeHandle
                var failure: Throwable? = null
                if (resumeLabel == 0) {
                    Checks.throwOnFailure(o)
                    job = Coroutines.jobOf((firstValue as Scope).coroutineContext)
                    val recomposer = thirdValue as RecomposerCore
                    // The three checks and the claim of runnerJob all happen under stateLock, so
                    // two runners cannot both see an empty runnerJob.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // Any state ordered at or below ShuttingDown counts as shut down.
                        if ((recomposer.state.value as RunnerState).compareTo(RunnerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        // deriveStateLocked must return null once runnerJob is claimed, or
                        // RuntimeChecks.fail is called.
                        if (recomposer.deriveStateLocked() != null) {
                            RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = ApplyObserver(10, recomposer)
                    SnapshotGlobals.advance(SnapshotGlobals.initial)
                    synchronized(SnapshotGlobals.lock) {
                        // The observer list is replaced by a new list under SnapshotGlobals.lock
                        // rather than changed in place.
                        SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, observer)
                    }
                    // observerHandle is what the cleanup uses to remove the observer again.
                    observerHandle = DisposeHandle(13, observer)
                    val info = recomposer.info
                    // Add this recomposer to the shared running set, retrying until the swap succeeds.
                    var running: StateCell
                    var current: OrderedSet
                    var updated: OrderedSet
                    // The loop ends when info is already present, because current then equals
                    // updated, or when compareAndSet wins. A lost race rereads the set and
                    // rebuilds. With an empty set, info becomes both first and last, with both
                    // links END. With the set [A], A's next link becomes info, and info gets
                    // previous A, next END and becomes the new last.
                    do {
                        running = RecomposerCore.runningSet
                        current = running.value as OrderedSet
                        val end = LinkMarker.END
                        val links = current.links
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newLinks = links.put(info, Links(end, end))
                            updated = OrderedSet(info, info, newLinks)
                        } else {
                            val last = current.last
                            val lastLinks = links.get(last) as Links
                            val newLinks = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                            updated = OrderedSet(current.first, info, newLinks)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        // The known compositions are fetched under stateLock; each observer entry
                        // in their slot tables is then forgotten through its owning composition,
                        // outside the lock.
                        val compositions = synchronized(recomposer.stateLock) {
                            recomposer.knownCompositions()
                        }
                        val size = compositions.size
                        for (i in 0 until size) {
                            for (entry in compositions.get(i).slotTable.observers) {
                                val holder = if (entry is ObserverEntry) entry else null
                                if (holder != null) {
                                    val composition = holder.owner
                                    if (composition != null) {
                                        composition.forget(holder, null)
                                    }
                                }
                            }
                        }
                        val block = ScopedBlock(fourthValue as Func3, fifthValue as FrameClock, null, 25)
                        // job and observerHandle are parked so the resumed path at label 1 can run
                        // the same cleanup.
                        firstValue = job
                        secondValue = observerHandle
                        resumeLabel = 1
                        if (Scopes.coroutineScope(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The failure is held rather than thrown, so the observer is disposed and
                        // the running-set entry removed first.
                        failure = e
                    }
                } else {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerHandle = secondValue as DisposeHandle
                    job = firstValue as JobHandle
                    try {
                        Checks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                observerHandle.dispose()
                val recomposer = thirdValue as RecomposerCore
                synchronized(recomposer.stateLock) {
                    // runnerJob is cleared only if it still names this job, so another runner's
                    // claim is left alone.
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveStateLocked() != null) {
                        RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunningSets.remove(recomposer.info)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            // Snapshot flow: reads block while recording what it reads, emits the first value,
            // then waits on channel for a change and reads again. Label 1 follows the first emit,
            // label 2 means waiting on the channel, and label 3 follows the emit of a changed
            // value.
            6 -> {
                val block = fifthValue as SnapshotBlock
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val startLabel = resumeLabel
                val reader: SnapshotReader
                val channel: ChannelRef
                val collector: FlowSink
                var current: Any? = null
                if (startLabel == 0) {
                    Checks.throwOnFailure(o)
                    collector = fourthValue as FlowSink
                    // The reader gets a fresh ObserverManager; the catch below unregisters the
                    // channel from it and disposes it.
                    reader = SnapshotReader(26, false)
                    reader.manager = ObserverManager()
                    channel = ChannelFactory.create(1, null, null, 6)
                } else {
                    if (startLabel != 1 && startLabel != 2 && startLabel != 3) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    current = firstValue
                    channel = thirdValue as ChannelRef
                    reader = secondValue as SnapshotReader
                    collector = fourthValue as FlowSink
                }
                try {
                    if (startLabel == 0) {
                        current = reader.read(channel, block)
                        fourthValue = collector; secondValue = reader; thirdValue = channel; firstValue = current
                        resumeLabel = 1
                        if (collector.emit(current, this) === suspended) {
                            return suspended
                        }
                    } else {
                        Checks.throwOnFailure(o)
                    }
                    // A resume at label 1 or 3 first waits for the next change here. A resume at
                    // label 2 has already received one and goes straight to the re-read.
                    if (startLabel != 2) {
                        fourthValue = collector; secondValue = reader; thirdValue = channel; firstValue = current
                        resumeLabel = 2
                        if (channel.receive(this) === suspended) {
                            return suspended
                        }
                    }
                    // Re-read on every change notification and emit only distinct values.
                    do {
                        val next = reader.read(channel, block)
                        // If block reads 3, then a change arrives but block still reads 3, nothing
                        // is emitted and the loop waits again.
                        if (!Checks.areEqual(next, current)) {
                            fourthValue = collector; secondValue = reader; thirdValue = channel; firstValue = next
                            resumeLabel = 3
                            if (collector.emit(next, this) === suspended) {
                                return suspended
                            }
                            // current is also saved in firstValue before each pause, so a resume
                            // compares against the last emitted value.
                            current = next
                        }
                        fourthValue = collector; secondValue = reader; thirdValue = channel; firstValue = current
                        resumeLabel = 2
                    } while (channel.receive(this) !== suspended)
                    // The loop exits only when receive pauses, so this branch never finishes
                    // normally: it either pauses or throws.
                    return suspended
                } catch (e: Throwable) {
                    // Every exception exit unregisters the channel, disposes the manager and sets
                    // it to null before rethrowing.
                    val manager = reader.manager
                    if (manager != null) {
                        manager.unregister(channel)
                    }
                    val active = reader.manager
                    if (active == null) {
                        StateErrors.fail("Called dispose on a manager that has been disposed of")
                    }
                    active!!.dispose()
                    reader.manager = null
                    throw e
                }
            }
            // Runs GestureBlock for each gesture through PointerInput.forEachGesture on the
            // pointer scope; the branch finishes when that call does.
            7 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Checks.throwOnFailure(o)
                } else {
                    Checks.throwOnFailure(o)
                    val scope = firstValue as Scope
                    val pointerScope = secondValue as PointerScope
                    val block = GestureBlock(
                        scope, thirdValue as WritableState, fourthValue as GestureConfig,
                        fifthValue as Func1, null
                    )
                    resumeLabel = 1
                    if (PointerInput.forEachGesture(pointerScope, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Drag scroll: scrolls by the latest drag delta, then keeps receiving events. Each
                // event feeds the x and y velocity trackers and scrolls by the merged delta, until
                // an end event arrives.
                val logic = fourthValue as ScrollLogic
                val latest = fifthValue as ValueRef
                val session = thirdValue as DragSession
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                var received: Any?
                var ref: ValueRef
                val target: ScrollTarget
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = secondValue as ValueRef
                    target = firstValue as ScrollTarget
                    Checks.throwOnFailure(o)
                    received = o
                } else {
                    Checks.throwOnFailure(o)
                    target = firstValue as ScrollTarget
                    // The delta goes through logic's reverseOffset and offsetToFloat, then
                    // session.logic turns it back into a single-axis offset for scrollBy on the
                    // target.
                    val delta = logic.offsetToFloat(logic.reverseOffset((latest.element as DragDelta).offset))
                    val scrollLogic = session.logic
                    scrollLogic.consumedToFloat(
                        scrollLogic.reverseOffset(target.scrollBy(1, scrollLogic.singleAxisOffset(scrollLogic.floatToOffset(delta))))
                    )
                    // An end delta stops the drag after its final scroll, without waiting for more
                    // events.
                    if ((latest.element as DragDelta).isEnd) {
                        return UnitValue.INSTANCE
                    }
                    val events = session.events
                    // target and latest are parked so a resume at label 1 can continue the receive
                    // loop.
                    firstValue = target
                    secondValue = latest
                    resumeLabel = 1
                    received = Scopes.coroutineScope(ReceiveBlock(events, null, 9), this)
                    if (received === suspended) {
                        return suspended
                    }
                    ref = latest
                }
                while (true) {
                    // ref and latest name the same holder, so the received event becomes the
                    // latest delta.
                    ref.element = received
                    val event = latest.element as DragDelta
                    val trackers = session.trackers
                    val time = event.time
                    val offset = event.offset
                    // Offsets pack x in the high 32 bits and y in the low 32 bits.
                    trackers.first.addPoint(Float.fromBits((offset shr 32).toInt()), time)
                    // If the high half holds the bits of 2.0f and the low half those of 5.0f, the
                    // first tracker gets 2.0 and the second gets 5.0, both at the event's time.
                    trackers.second.addPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                    // At most one queued event is polled per pass. It also feeds the trackers and
                    // is merged into the latest delta, so a single scroll covers both events.
                    val pending = DragSession.pollNext(session.events)
                    if (pending != null) {
                        val pendingTrackers = session.trackers
                        val pendingTime = pending.time
                        val pendingOffset = pending.offset
                        pendingTrackers.first.addPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                        pendingTrackers.second.addPoint(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                        latest.element = (latest.element as DragDelta).merge(pending)
                    }
                    val delta = logic.offsetToFloat(logic.reverseOffset((latest.element as DragDelta).offset))
                    val scrollLogic = session.logic
                    scrollLogic.consumedToFloat(
                        scrollLogic.reverseOffset(target.scrollBy(1, scrollLogic.singleAxisOffset(scrollLogic.floatToOffset(delta))))
                    )
                    if ((latest.element as DragDelta).isEnd) {
                        return UnitValue.INSTANCE
                    }
                    val events = session.events
                    firstValue = target
                    secondValue = latest
                    resumeLabel = 1
                    received = Scopes.coroutineScope(ReceiveBlock(events, null, 9), this)
                    if (received === suspended) {
                        // A paused receive leaves the loop and the branch pauses; the next event
                        // arrives through o at label 1.
                        break
                    }
                    ref = latest
                }
                return suspended
            }
        }
    }
}
