/*
 * Gathers unrelated top-level helpers: focus-tree searches and hit tests over modifier nodes, task
 * and job helpers that merge contexts and start or resume blocks, database transaction entry
 * points, small list and array builders, request-body and bitmap creation, location-service start
 * and stop, and composable cards, a dialog and scaffold functions. Every composable here opens a
 * restart group, builds a dirty mask from changed, then either runs its body or skips to the group
 * end, and finally hands the scope a restart block carrying the resolved arguments.
 * withTransactionInternal ends in withTaskContext, which calls checkJobActive on the merged
 * context before any block runs. The top-level values are shared by all callers; listPool supplies
 * the activity list that addProcessTextItems reads.
 */
@file:JvmName("CollectionUtilsKt")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.hardware.camera2.params.InputConfiguration
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.Surface
import com.barefootprotocol.app.data.ReleaseInfo
import com.barefootprotocol.app.data.ShoeCheck
import com.barefootprotocol.app.location.TaskLocationService
import java.io.Serializable
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import sun.misc.Unsafe

/**
 * Nullable and settable by any caller; it stays null until something assigns it, so every reader
 * has to handle the unset case.
 */
var appContext: Context? = null

/**
 * A plain Any instance with no state of its own, so only its identity carries meaning.
 */
val lock = Any()

/**
 * Built once when the file's values are initialized and shared by every reader, so comparisons by
 * identity against it are possible.
 */
val NO_OWNER = SymbolToken(1, "NO_OWNER")

/**
 * Shared pool built with the argument 14; addProcessTextItems gets its activity list from it
 * through lookup(context).
 */
val listPool: ListPool = ListPool(14)

val tracker: TrackerState = TrackerState(2)

/**
 * Starts empty: the long key array and the value array both have length zero, and the first
 * argument is 0.
 */
val state: LongObjectTable = LongObjectTable(0, LongArray(0), arrayOfNulls<Any>(0))

/**
 * Nullable Boolean with three states: null until a value is assigned, then the stored true or
 * false.
 */
var isAvailable: Boolean? = null

val CLIENT_TELEMETRY: ApiFeature = ApiFeature("CLIENT_TELEMETRY")

val CLIENT_NOTIFICATION_TELEMETRY: ApiFeature = ApiFeature("CLIENT_NOTIFICATION_TELEMETRY")

/**
 * Holds both features in declaration order, CLIENT_TELEMETRY first; an array's slots can be
 * reassigned by anyone holding it.
 */
val telemetryTypes: Array<ApiFeature> =
  arrayOf<ApiFeature>(CLIENT_TELEMETRY, CLIENT_NOTIFICATION_TELEMETRY)

/**
 * Searches the children of [target] for the first attached focus target whose state ordinal
 * is 0, 1 or 2. Targets in state 3 are skipped; any other state is reported as unexpected.
 *
 * @return the matching focus target, or null if none is found or [target] is detached.
 */
fun findNearestFocusTarget(target: FocusTarget): FocusTarget? {
    // A detached target yields null at once, without reading the tree.
    if (target.node.isAttached) {
        // Work stack for a depth-first walk, created over an array of 16 nulls; nodes are removed
        // from the end, so the branch added most recently is explored first.
        val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
        val root = target.node
        val child = root.child
        // Seeds the stack: with no direct child the root's children are added through
        // UiInternals.addChildrenTo, otherwise that single child is pushed.
        if (child == null) {
            UiInternals.addChildrenTo(stack, root)
        } else {
            stack.add(child)
        }
        // The loop ends only by returning: null once the stack is empty, or a target once one
        // qualifies.
        while (true) {
            var index = stack.size
            if (index == 0) {
                return null
            }
            index--
            val popped = stack.removeAt(index) as ModifierNode
            // When neither popped nor anything under it carries kind bit 0x400 in the aggregate
            // set, this chain is skipped and popped's children go on the stack instead.
            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                UiInternals.addChildrenTo(stack, popped)
                continue
            }
            // Walks down the child chain from popped to the first node whose own kind set has bit
            // 0x400; only that node is examined, and the break below ends the chain walk after it.
            var current: ModifierNode? = popped
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var deferredChildren: NodeVector? = null // created lazily when a node has several matching delegates
                    var currentBranchNode: ModifierNode? = current
                    while (currentBranchNode != null) {
                        // Attached FocusTarget: ordinals 0 to 2 end the search with this target,
                        // ordinal 3 is passed over, and any other ordinal goes to
                        // StateChecks.unexpected followed by null. Detached targets are passed
                        // over as well.
                        if (currentBranchNode is FocusTarget) {
                            if (currentBranchNode.node.isAttached) {
                                val ordinal = currentBranchNode.focusState().ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return currentBranchNode
                                }
                                if (ordinal != 3) {
                                    StateChecks.unexpected()
                                    return null
                                }
                            }
                        } else if ((currentBranchNode.kindSet and 0x400) != 0 && currentBranchNode is DelegatingNode) {
                            // For a delegating node with the bit, counts the delegates along its
                            // delegate chain that also carry 0x400. Example with matching
                            // delegates d1 and d2: d1 first becomes currentBranchNode, then at d2
                            // both d1 and d2 go into deferredChildren and currentBranchNode is
                            // cleared.
                            var delegate = currentBranchNode.delegate
                            var leafNodeCount = 0
                            // a single matching delegate replaces the branch; several are deferred
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    leafNodeCount++
                                    if (leafNodeCount == 1) {
                                        currentBranchNode = delegate
                                    } else {
                                        if (deferredChildren == null) {
                                            deferredChildren = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (currentBranchNode != null) {
                                            deferredChildren.add(currentBranchNode)
                                            currentBranchNode = null
                                        }
                                        deferredChildren.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // Exactly one match: the loop runs again on that delegate directly and
                            // deferredChildren is not touched. With zero or several matches
                            // control falls through and takes the next deferred node.
                            if (leafNodeCount == 1) {
                                continue
                            }
                        }
                        // The next node to check comes from the deferred vector; UiInternals.pop
                        // receives null when no vector was ever created.
                        currentBranchNode = UiInternals.pop(deferredChildren)
                    }
                    break
                }
                // Nodes without bit 0x400 are stepped over; running off the end of the chain
                // returns to the outer stack loop.
                current = current.child
            }
        }
    }
    return null
}

/**
 * For an empty list size - 1 gives -1; otherwise it is the index of the last element.
 */
public inline val <T> List<T>.lastIndex: Int get() = size - 1

/**
 * The value of the current state when it is a [ValueRecord], otherwise null.
 */
val ValueSource.value: Any?
    get() = (currentState() as? ValueRecord)?.value

/**
 * Combines the destination and source rotations: when the facings are opposite the destination
 * rotation is subtracted, otherwise both are added. The inputs and result are logged when
 * verbose logging is enabled.
 *
 * @param destRotationDegrees   Requested clock-wise output rotation.
 * @param sourceRotationDegrees Relative source clock-wise rotation.
 * @param isOppositeFacing      Whether the source and dest have opposite facing.
 * @return Relative clock-wise rotation in the range 0..359.
 */
fun getRelativeImageRotation(
  destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean
): Int {
  // Worked example: source 270 and dest 90 give (270 - 90 + 360) % 360 = 180 with opposite facing,
  // and (270 + 90) % 360 = 0 otherwise. Adding 360 keeps the subtraction non-negative while both
  // inputs lie in 0..359.
  val result = if (isOppositeFacing) {
    (sourceRotationDegrees - destRotationDegrees + 360) % 360
  } else {
    (sourceRotationDegrees + destRotationDegrees) % 360
  }
  // The log message is only built when verbose logging is enabled.
  if (RuntimeSupport.isLogEnabled("CameraOrientationUtil", Log.VERBOSE)) {
    RuntimeSupport.logDebug(
      "CameraOrientationUtil", "getRelativeImageRotation: " + "destRotationDegrees=" + destRotationDegrees + ", " + "sourceRotationDegrees=" + sourceRotationDegrees + ", " + "isOppositeFacing=" + isOppositeFacing + ", " + "result=" + result
    )
  }
  return result
}

/**
 * Checks if ACTIVITY_RECOGNITION permission is granted.
 */
fun Context.hasActivityRecognitionPermission(): Boolean {
    // Compares the result of Permissions.check with PERMISSION_GRANTED; any other result, such as
    // denied, gives false.
    return (Permissions.check(this, android.Manifest.permission.ACTIVITY_RECOGNITION)
        == PackageManager.PERMISSION_GRANTED)
}

/**
 * Checks if ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is granted.
 */
fun Context.hasLocationPermission(): Boolean {
    // Fine location is checked first; coarse is queried only when fine is not granted, and either
    // grant alone is enough for true.
    return (Permissions.check(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) ||
           (Permissions.check(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED)
}

/**
 * Registers [handler] to run when this job completes. Jobs of type [JobBase] handle the
 * registration themselves; other jobs receive the handler wrapped in a function reference.
 */
public fun TaskJob.invokeOnCompletion(
    onCancelling: Boolean,
    handler: CompletionCallback
): HandlerRegistration {
    // JobBase receivers take the direct path, and the handler is passed on unchanged.
    if (this is JobBase) return invokeOnCompletionWith(onCancelling, handler)
    // Other jobs get the three-argument overload: the handler's cancelling flag, onCancelling, and
    // a function reference that adapts the handler to (Throwable?) -> Unit.
    return invokeOnCompletion(
        handler.isCancellingHandler(),
        onCancelling,
        FunctionRef(1, handler, CompletionCallback::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 3) as (Throwable?) -> Unit
    )
}

/**
 * Whether the job of this context is active; true when the context has no job.
 */
public val TaskContext.isActive: Boolean
    get() {
        get(ContextKeys.JOB)?.let { return it.isActive }
        // Reached only when the context holds no job, so a context without a job counts as active.
        return true
    }

/**
 * Returns `true` if the target's layout node is both placed and attached.
 */
fun isFocusedOrCaptured(node: FocusTarget): Boolean {
    // A null coordinator or layout node makes the comparison with true fail, so the result is
    // false rather than an exception.
    return (node.coordinator?.layoutNode?.isPlaced() == true && node.coordinator?.layoutNode?.isAttached() == true)
}

/**
 * Whether the first 16 values form a 4x4 identity matrix. Arrays shorter than 16 are not.
 */
public val FloatArray.isIdentityMatrix: Boolean
    get() {
        // Guards the index reads below, which would go out of bounds with fewer than 16 entries.
        if (this.size < 16) {
            return false
        }
        // Entries 0, 5, 10 and 15 must equal 1 and every other entry 0. A NaN entry fails its
        // comparison, so any NaN among the first 16 gives false.
        return this[0] == 1f && this[1] == 0f && this[2] == 0f && this[3] == 0f
                && this[4] == 0f && this[5] == 1f && this[6] == 0f && this[7] == 0f
                && this[8] == 0f && this[9] == 0f && this[10] == 1f && this[11] == 0f
                && this[12] == 0f && this[13] == 0f && this[14] == 0f && this[15] == 1f
    }

/**
 * Starts [block] in a new task whose context combines this scope with [context].
 * A [StartMode.LAZY] start creates a task that runs only when started later.
 */
public fun TaskScope.startCoroutine(
    context: TaskContext = EmptyTaskContext.INSTANCE,
    start: StartMode = StartMode.DEFAULT,
    block: Action2
): StandaloneTask {
    // Merges this scope's context with the extra context through ContextBuilder.combine before the
    // task is built.
    val newContext = ContextBuilder.combine(this, context)
    // LAZY builds a LazyStandaloneTask that keeps block; every other mode builds a StandaloneTask
    // that receives block only through start.
    val future: StandaloneTask = if (start == StartMode.LAZY)
        LazyStandaloneTask(newContext, block) else
        StandaloneTask(newContext, true)
    // The same object is passed as both task and receiver, and the chosen mode goes with them.
    future.start(start, future, block) // start it
    return future
}

/**
 * Interpolates each part of a shadow on its own with the same progress: color through
 * Conversions.lerpColor, the packed offset one coordinate at a time, and blur.
 */
public fun lerp(a: ShadowSpec, b: ShadowSpec, progress: Float): ShadowSpec {
    val color = Conversions.lerpColor(progress, a.color, b.color)
    val startOffset = a.offset
    val endOffset = b.offset
    // The high 32 bits of offset hold the float bits of x; intBitsToFloat turns them back into a
    // float before interpolation.
    val x = UiFunctions.lerp(
      java.lang.Float.intBitsToFloat((startOffset shr 32).toInt()),
      java.lang.Float.intBitsToFloat((endOffset shr 32).toInt()),
      progress
    )
    // Masking with 0xffffffffL keeps the low 32 bits, which hold y.
    val y = UiFunctions.lerp(
      java.lang.Float.intBitsToFloat((startOffset and 0xffffffffL).toInt()),
      java.lang.Float.intBitsToFloat((endOffset and 0xffffffffL).toInt()),
      progress
    )
    // both coordinates are packed into one long: x in the high bits, y in the low bits
    val offset = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
      (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    val blur = UiFunctions.lerp(a.blur, b.blur, progress)
    // ShadowSpec takes blur first, then color, then the repacked offset.
    return ShadowSpec(
      blur, color, offset
    )
}

/**
 * Returns a [List] containing only the specified element. The returned
 * list is serializable.
 */
public fun singletonList(element: Any?): List<Any?> = Collections.singletonList(element)

/**
 * Returns a [List] backed by the specified array, or the shared empty list when the array is empty.
 */
public fun listOfArray(vararg elements: Any?): List<*> =
  if (elements.size > 0) elements.asList() else EmptyListImpl.INSTANCE

/**
 * Returns a new [ArrayList] with the elements of the specified array.
 */
public fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
  // Empty input gets a fresh empty ArrayList rather than a shared instance, so each call returns a
  // list the caller may change.
  if (elements.size == 0) {
    return ArrayList<Any?>()
  }
  // Non-empty input is wrapped in ArrayAsCollection so the ArrayList collection constructor can
  // take the elements.
  return ArrayList<Any?>(ArrayAsCollection(elements, true))
}

/**
 * Creates an input configuration from the given input config data. A single entry yields a
 * plain configuration; several entries yield a multi-resolution one.
 *
 * Returns null if the list is empty.
 */
fun createInputConfiguration(
  streamUseCase: String, inputConfigDataList: List<InputConfigData>
): InputConfiguration? {
  // An empty list goes to the else branch, where Errors.throwIllegalState receives the message;
  // the null return follows that call.
  if (!inputConfigDataList.isEmpty()) {
      if (inputConfigDataList.size == 1) {
          // One entry: a plain InputConfiguration from that entry's width, height and format;
          // streamUseCase is not used on this path.
          val singleInputConfigData = ListOps.first(inputConfigDataList) as InputConfigData
          return InputConfiguration(
            singleInputConfigData.width, singleInputConfigData.height, singleInputConfigData.format
          )
      } else {
          // Capacity comes from collectionSizeOrDefault; a List is a Collection, so this is its
          // size.
          val inputFormatList = ArrayList<Any?>(inputConfigDataList.collectionSizeOrDefault(10))
          for (inputConfigData in inputConfigDataList) {
              // Called once per entry, before each stream info is built.
              InputConfigCompat.ensureSupported()
              // Each entry contributes only its width and height, paired with streamUseCase.
              inputFormatList.add(
                InputConfigCompat.streamInfo(
                  inputConfigData.width,
                  inputConfigData.height,
                  streamUseCase
                )
              )
          }
          // The first entry's format applies to the whole multi-resolution configuration; formats
          // of later entries are not read.
          return InputConfigCompat.multiResolution(
            (ListOps.first(inputConfigDataList) as InputConfigData).format, inputFormatList
          )
      }
  } else {
      Errors.throwIllegalState("Call to create InputConfiguration but list of InputConfigData is empty.")
      return null
  }
}

/**
 * Finds the first node in the child chain of this node whose kind set contains [mask].
 * The search stops at a node with kind bit 2 set.
 *
 * @return [ModifierNode] or null if no matching node is found.
 */
public fun DelegatableNode.nextNodeWithMask(mask: Int): ModifierNode? {
    // Casts the receiver to ModifierNode; a DelegatableNode that is not one throws
    // ClassCastException.
    var nearestChild = (this as ModifierNode).node.child
    // A child whose aggregateChildKindSet shares no bit with mask ends the search at once, without
    // walking the chain.
    if (nearestChild != null && (nearestChild.aggregateChildKindSet and mask) != 0) {
        while (nearestChild != null) {
            val kinds = nearestChild.kindSet
            // Bit 2 is tested before the mask, so a node with both set still returns null. Example
            // with mask 0x400: kinds 0x1 moves on, kinds 0x402 stops with null, kinds 0x400 is
            // returned.
            if ((kinds and 2) != 0) return null
            if ((kinds and mask) != 0) return nearestChild
            nearestChild = nearestChild.child
        }
        return null
    }
    return null
}

/**
 * Appends a DrawContentElement holding block after this modifier through then.
 */
public fun UiModifier.drawWithContent(block: Action1): UiModifier = then(DrawContentElement(block))

/**
 * Size 0 maps to the shared empty list and size 1 to a new singleton holding the first element;
 * longer lists come back as the same object, not a copy.
 */
public fun List<*>.compactList(): List<*> =
    when (size) {
      0 -> EmptyListImpl.INSTANCE
      1 -> singletonList(this[0])
      else -> this
    }

/**
 * Runs [block] in a blocking transaction on this database.
 */
public fun Database.performTransaction(isReadOnly: Boolean, inTransaction: Boolean, block: Action1): Any? {
  // The thread check comes first, so a call from a disallowed thread fails before any transaction
  // state is read.
  checkAccessThread()
  // In compatibility mode, a call made outside a transaction while transactionHolder holds a value
  // is rejected with the message below.
  if (usesCompatibilityMode() && !inTransaction() && transactionHolder.get() != null) {
    Errors.throwIllegalState("Cannot access database on a different coroutine context inherited from a suspending transaction.")
    return null
  }
  // Bundles the flags, block and database into BlockingTransactionBlock and returns whatever
  // BlockingRunner.run gives back.
  return BlockingRunner.run(BlockingTransactionBlock(null, block, this, isReadOnly, inTransaction))
}

/**
 * Runs [block] in a transaction, resuming through [continuation]. The frame label records the
 * step: 1 after running on the current connection, 2 while resolving the context, 3 after
 * switching to it.
 */
fun Database.withTransactionInternal(
    isReadOnly: Boolean, block: TransactionBlock, continuation: ContinuationHandle
): Any? {
    val frame: TransactionFrame
    // A frame whose label carries the sign bit is being resumed: the bit is cleared and the frame
    // reused. Any other continuation is wrapped in a new TransactionFrame.
    if (continuation is TransactionFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = TransactionFrame(continuation)
    }
    var database: Database = this
    var readOnly = isReadOnly
    var txBlock: TransactionBlock? = block
    // result and label come from the frame, so a resumed call picks up the value produced by the
    // step it suspended in.
    var result = frame.result
    val label = frame.label
    val suspended = CoroutineSignal.COROUTINE_SUSPENDED
    // Labels 1 and 3 mean the last step already ran; checkResult sees the stored result and it is
    // returned. Label 2 restores the saved arguments and goes on to the context switch; any other
    // nonzero label is an invalid resume.
    if (label != 0) {
        if (label == 1) {
            RuntimeChecks.checkResult(result)
            return result
        }
        if (label != 2) {
            if (label == 3) {
                RuntimeChecks.checkResult(result)
                return result
            }
            Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        readOnly = frame.readOnly
        txBlock = frame.block
        database = frame.database
        RuntimeChecks.checkResult(result)
    } else {
        RuntimeChecks.checkResult(result)
        // Compatibility mode with a connection already inside a transaction runs the block on that
        // connection and skips the context switch.
        if (database.usesCompatibilityMode() && database.hasConnection() && database.inTransaction()) {
            val connectionBlock = ConnectionTransactionBlock(null, txBlock, database, readOnly)
            frame.label = 1
            return database.useConnection(readOnly, connectionBlock, frame)
        }
        // Arguments are saved on the frame before coroutineContext may suspend, so a resume under
        // label 2 can restore them.
        frame.database = database
        frame.block = txBlock
        frame.readOnly = readOnly
        frame.label = 2
        result = database.coroutineContext(frame)
        // A suspended context lookup returns the marker at once; the later resume re-enters with
        // label 2.
        if (result === suspended) {
            return suspended
        }
    }
    // Here result is the context, from either the direct call or the resumed frame.
    val context = result as TaskContext
    val contextBlock = ContextTransactionBlock(null, txBlock, database, readOnly)
    // Database and block are cleared from the frame before the last step, so it no longer holds
    // them while withTaskContext runs; readOnly is left in place.
    frame.database = null
    frame.block = null
    frame.label = 3
    return withTaskContext(context, contextBlock, frame)
}

public fun startLocationService(context: Context, latitude: Double, longitude: Double) {
    // Without fine or coarse location permission the call returns silently and no intent is built.
    if (!context.hasLocationPermission()) return
    // The coordinates travel as double extras under the keys lat and lng.
    val intent = Intent(context, TaskLocationService::class.java)
        .putExtra("lat", latitude)
        .putExtra("lng", longitude)
    // Any Throwable from starting the service is caught and dropped, so the caller gets no signal
    // of whether the start took place.
    try {
        context.startForegroundService(intent)
    } catch (e: Throwable) {
    }
}

public fun stopLocationService(context: Context) {
    // As with starting, any Throwable from stopping is caught and dropped.
    try {
        context.stopService(Intent(context, TaskLocationService::class.java))
    } catch (e: Throwable) {
    }
}

/**
 * Checks if the receiver byte array starts with the provided byte array.
 */
fun ByteArray.startsWith(bytes: ByteArray?): Boolean {
    // A null prefix, or one longer than the receiver, gives false; an empty prefix gives true
    // because the loop never runs.
    if (bytes == null || size < bytes.size) return false
    for (i in bytes.indices) {
        // Example: receiver [1, 2, 3] with prefix [1, 2] matches; prefix [1, 3] fails at index 1.
        if (this[i] != bytes[i]) return false
    }
    return true
}

/**
 * Returns the context of the database's coroutine scope. In compatibility mode this fails when
 * the caller's context already holds a transaction element.
 */
public fun Database.coroutineContext(continuation: ContinuationHandle): TaskContext? {
  // In compatibility mode the caller's continuation context is checked for TransactionElement.KEY,
  // and the scope's context is returned only when that element is absent; otherwise
  // Errors.failInTransaction is called and null follows.
  if (usesCompatibilityMode()) {
    if (continuation.context.get(TransactionElement.KEY) == null) {
      return coroutineScope.context
    }
    Errors.failInTransaction()
    return null
  }
  // Outside compatibility mode the scope's context is returned without looking at the caller.
  return coroutineScope.context
}

fun getJob(context: TaskContext): TaskJob? {
  // A context without a job goes to Errors.throwWithValue together with the message; null is
  // returned after that call.
  val job = context.get(ContextKeys.JOB)
  if (job != null) {
    return job
  }
  Errors.throwWithValue(context, "Current context doesn't contain Job in it: ")
  return null
}

public fun cancelJob(context: TaskContext, cause: CancellationException?) {
  // No job in the context means nothing happens; otherwise cause, which may be null, is passed to
  // the job's cancel.
  context.get(ContextKeys.JOB)?.cancel(cause)
}

fun Iterable<*>.collectionSizeOrDefault(default: Int): Int {
    // Example: a three-element List gives 3; an Iterable that is not a Collection gives default.
    return if (this is Collection<*>) this.size else default
}

/**
 * Returns `true` if the [point] is within the bounds of the receiver [BoundsNode], `false` otherwise.
 */
fun BoundsNode.containsPoint(point: Long): Boolean {
    // Both this node and the outer coordinator's tail node must be attached; otherwise the point
    // counts as outside.
    if (node.isAttached) {
        val coordinator = UiInternals.requireLayoutNode(this).nodes.outer
        if (coordinator.tailNode.isAttached) {
            // localToRoot(0L) maps the local origin to root coordinates; the long packs x in its
            // high 32 bits and y in its low 32 bits, as float bits.
            val topLeft = coordinator.localToRoot(0L)
            val left = java.lang.Float.intBitsToFloat((topLeft shr 32).toInt())
            val top = java.lang.Float.intBitsToFloat((topLeft and 0xffffffffL).toInt())
            // size packs width in the high 32 bits and height in the low 32 bits as plain ints,
            // not float bits, so they are added straight onto the float edges.
            val boundsSize = size
            val bottom = (boundsSize and 0xffffffffL).toInt() + top
            val x = java.lang.Float.intBitsToFloat((point shr 32).toInt())
            // Edges are inclusive. Example: top-left (10, 20) and size 100 by 50 accept x in
            // 10..110 and y in 20..70, so the point (110, 70) is inside.
            if (left <= x && x <= (boundsSize shr 32).toInt() + left) {
                val y = java.lang.Float.intBitsToFloat((point and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Converts number array to LongArray, if valid.
 */
fun toLongArray(n: Serializable?): LongArray? = when (n) {
    is IntArray -> LongArray(n.size) { n[it].toLong() }
    is LongArray -> n
    else -> null
}

/**
 * Converts a [String] to a [ByteRequestBody] with the given [ContentType] as the `Content-Type`.
 * Without a charset in the media type, UTF-8 is used and added to the media type.
 */
fun String.toRequestBody(
  mediaType: ContentType?
): ByteRequestBody {
    // UTF-8 is the default, used both when mediaType is null and when it names no charset.
    var charset: Charset = DefaultCharsets.UTF_8
    var editedMediaType = mediaType
    // A null mediaType skips all of this and yields a body with a null media type.
    if (mediaType != null) {
        val resolved = ContentType.charsetOf(mediaType)
        // No charset: the media type's string form gets "; charset=utf-8" appended and is parsed
        // again. An IllegalArgumentException from that parse leaves the body with a null media
        // type, still encoded in UTF-8.
        if (resolved == null) {
            val withCharset = "$mediaType; charset=utf-8"
            editedMediaType = try {
                Conversions.toMediaType(withCharset)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            // A charset named by the media type is used as given, and the media type stays
            // unchanged.
            charset = resolved
        }
    }
    val bytes = this.toByteArray(charset)
    val length = bytes.size
    // Offset 0 and a count equal to the full length are checked against the byte count.
    Bounds.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
    // The body keeps the encoded bytes, with length equal to their count.
    return ByteRequestBody(editedMediaType, length, bytes)
}

/**
 * Creates a bounded executor service.
 */
fun createBoundedThreadPool(daemon: Boolean): ExecutorService {
    // Threads come from a PoolThreadFactory built with the daemon flag.
    val threadFactory = PoolThreadFactory(daemon)
    val processors = Runtime.getRuntime().availableProcessors()
    // One processor is set aside, then the count is held to 2..4. Examples: 1 processor gives
    // max(2, 0) = 2, 4 give 3, 8 give min(7, 4) = 4.
    val coreCount = Math.max(2, Math.min(processors - 1, 4)) // Bounded: 2-4 threads
    return Executors.newFixedThreadPool(coreCount, threadFactory)
}

/**
 * Builder created with the argument 10; buildReadOnly can later mark such a builder read-only.
 */
fun createRefCounter(): CollectionBuilder = CollectionBuilder(10)

/**
 * Throws the job's cancellation exception if this context holds a job that is no longer active.
 * A context without a job passes the check.
 */
fun TaskContext.checkJobActive() {
    // withTaskContext calls this on the merged context before starting a block, so an inactive job
    // stops the block at that point.
    val job = get(ContextKeys.JOB)
    if (job != null && !job.isActive) {
        // The exception thrown is the one the job returns from getCancellationException.
        throw job.getCancellationException()
    }
}

/**
 * Returns the owner's active focus target if it is attached.
 */
fun FocusTarget.findFocusedNode(): FocusTarget? {
    // The owner's focusOwner supplies the active target; a missing or detached target gives null.
    val focused = UiInternals.requireOwner(this).focusOwner.activeFocusTarget()
    if (focused != null && focused.isAttached) {
        return focused
    }
    return null
}

/**
 * Returns the bounds of this target relative to its attached root coordinates, or
 * [BoundsRect.ZERO] when the target or its coordinates are not attached.
 */
fun FocusTarget.getFocusRect(): BoundsRect {
  if (isAttached) {
    val current = coordinator
    if (current != null) {
      // CoordinatesUtil.rootOf supplies the root the bounds are measured against; a detached root
      // falls back to BoundsRect.ZERO.
      val found = CoordinatesUtil.rootOf(current)
      val root = if (found.isAttached()) found else null
      if (root != null) {
        return boundsIn(root)
      }
    }
  }
  return BoundsRect.ZERO
}

/**
 * Composable wrapper around DialogImpl.show that fills in theme defaults for shape, colors,
 * options and modifier, then registers a DialogRestart so that a restart runs it again with the
 * resolved values.
 */
fun AppAlertDialog(
    onDismiss: Action0,
    confirmButton: ComposableBlock,
    modifier: UiModifier,
    dismissButton: Action2,
    title: Action2,
    text: Action2,
    shape: ShapeSpec,
    containerColor: Long,
    iconColor: Long,
    titleColor: Long,
    textColor: Long,
    properties: DialogOptions,
    composer: UiComposer,
    changed: Int
) {
    // The group key is a fixed number; the matching endRestartGroup below runs on every path,
    // including the skipped one.
    composer.startRestartGroup(94478519)
    // If the bits of mask 6 in changed are clear, 4 is ORed in when onDismiss changed and 2
    // otherwise; with those bits already set, changed is used as it is. The constant 0x12406180 is
    // ORed in either way.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.changedInstance(onDismiss)) 4 else 2) else changed) or 0x12406180
    var containerColorValue = containerColor
    var iconColorValue = iconColor
    var titleColorValue = titleColor
    var textColorValue = textColor
    val modifierValue: UiModifier
    val propertiesValue: DialogOptions
    val shapeValue: ShapeSpec
    // shouldExecute gets bit 0 of dirty and whether the bits under 0x12492493 differ from
    // 306783378, which is 0x12492492; the else path skips to the group end.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        val defaultsDirty: Int
        // Bit 0 of changed set with valid defaults: the defaults block is skipped and the passed
        // modifier, shape, options and colors are kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // Masking with 0x803fffff clears bits 22 through 30 and keeps all other bits.
            defaultsDirty = dirty and 0x803fffff.toInt()
            modifierValue = modifier
            shapeValue = shape
            propertiesValue = properties
        } else {
            // Defaults path: shape, all four colors, options and modifier are replaced by theme or
            // fresh default values, whatever the caller passed.
            shapeValue = ValueSelectors.select(UiInternals.dialogShape, ScopeContext())
            containerColorValue = ThemeColors.fromToken(UiInternals.dialogContainerColor, composer)
            iconColorValue = ThemeColors.fromToken(UiInternals.dialogIconColor, composer)
            defaultsDirty = dirty and 0x803fffff.toInt()
            titleColorValue = ThemeColors.fromToken(UiInternals.dialogTitleColor, composer)
            textColorValue = ThemeColors.fromToken(UiInternals.dialogTextColor, composer)
            propertiesValue = DialogOptions()
            modifierValue = EmptyModifier.INSTANCE
        }
        composer.endDefaults()
        // defaultsDirty and 0x7ffffffe also clears bit 0 and bit 31 before the flags reach
        // DialogImpl.show.
        DialogImpl.show(
            onDismiss, confirmButton, modifierValue, dismissButton, title, text, shapeValue,
            containerColorValue, iconColorValue, titleColorValue, textColorValue, propertiesValue,
            composer, defaultsDirty and 0x7ffffffe, 3456
        )
    } else {
        // Skipped: the passed values go into the restart block unchanged.
        composer.skipToGroupEnd()
        modifierValue = modifier
        shapeValue = shape
        propertiesValue = properties
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block captures the resolved values and the original changed, not dirty.
        scope.updateBlock = DialogRestart(
            onDismiss, confirmButton, modifierValue, dismissButton, title, text, shapeValue,
            containerColorValue, iconColorValue, titleColorValue, textColorValue, propertiesValue, changed
        )
    }
}

/**
 * Creates a bitmap of the given size and config in the sRGB color space.
 */
fun createImageBitmap(width: Int, height: Int, config: Int): BitmapImage {
    // model is set to ColorSpaces.srgb and then compared with == against each known model in turn;
    // the first match picks the framework's named ColorSpace.
    val model = ColorSpaces.srgb
    val bitmapConfig = BitmapConfigs.toBitmapConfig(config)
    val space: ColorSpace?
    if (model == ColorSpaces.srgb) {
        space = ColorSpace.get(ColorSpace.Named.SRGB)
    } else if (model == ColorSpaces.aces) {
        space = ColorSpace.get(ColorSpace.Named.ACES)
    } else if (model == ColorSpaces.acescg) {
        space = ColorSpace.get(ColorSpace.Named.ACESCG)
    } else if (model == ColorSpaces.adobeRgb) {
        space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    } else if (model == ColorSpaces.bt2020) {
        space = ColorSpace.get(ColorSpace.Named.BT2020)
    } else if (model == ColorSpaces.bt709) {
        space = ColorSpace.get(ColorSpace.Named.BT709)
    } else if (model == ColorSpaces.cieLab) {
        space = ColorSpace.get(ColorSpace.Named.CIE_LAB)
    } else if (model == ColorSpaces.cieXyz) {
        space = ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    } else if (model == ColorSpaces.dciP3) {
        space = ColorSpace.get(ColorSpace.Named.DCI_P3)
    } else if (model == ColorSpaces.displayP3) {
        space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    } else if (model == ColorSpaces.extendedSrgb) {
        space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    } else if (model == ColorSpaces.linearExtendedSrgb) {
        space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    } else if (model == ColorSpaces.linearSrgb) {
        space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    } else if (model == ColorSpaces.ntsc1953) {
        space = ColorSpace.get(ColorSpace.Named.NTSC_1953)
    } else if (model == ColorSpaces.proPhotoRgb) {
        space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    } else if (model == ColorSpaces.smpteC) {
        space = ColorSpace.get(ColorSpace.Named.SMPTE_C)
    } else {
        var resolved: ColorSpace? = null
        var parameters: ColorSpace.Rgb.TransferParameters? = null
        // The BT2020 HLG and PQ named spaces are looked up only from UPSIDE_DOWN_CAKE on; on
        // earlier versions those models fall through to the custom construction below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            resolved = if (model == ColorSpaces.bt2020Hlg) {
                ColorSpace.get(ColorSpace.Named.BT2020_HLG)
            } else if (model == ColorSpaces.bt2020Pq) {
                ColorSpace.get(ColorSpace.Named.BT2020_PQ)
            } else {
                null
            }
        }
        if (resolved != null) {
            space = resolved
        } else if (model != null) {
            // A model with no named match is rebuilt as a ColorSpace.Rgb from its name, white
            // point and primaries, with parametric transfer when parameters exist.
            val name = model.name
            val whitePoint = model.whitePoint.toXyz()
            val params = model.transferParams
            if (params != null) {
                parameters = ColorSpace.Rgb.TransferParameters(
                    params.coeffA, params.coeffB, params.coeffC, params.coeffD, params.coeffE, params.coeffF, params.gamma
                )
            }
            val transform = model.transform
            if (parameters != null) {
                val primaries = model.primaries
                val rgb = ColorSpace.Rgb(name, primaries, whitePoint, parameters)
                // A stored transform is used only when its first entry is not NaN and it differs
                // from the one ColorSpace.Rgb derived from primaries and white point; otherwise
                // the derived space is kept.
                space = if (!java.lang.Float.isNaN(transform[0]) && !Arrays.equals(rgb.transform, transform)) {
                    ColorSpace.Rgb(name, transform, parameters)
                } else {
                    rgb
                }
            } else {
                // No transfer parameters: the model's oetf and eotf are wrapped as operators 0 and
                // 1 and passed with its min and max values.
                val primaries = model.primaries
                val oetf = TransferOperator(0, model.oetf)
                val eotf = TransferOperator(1, model.eotf)
                space = ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, model.minValue, model.maxValue)
            }
        } else {
            // A null model falls back to sRGB.
            space = ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }
    // The bitmap is created with hasAlpha set to true and the resolved color space.
    val bitmap = Bitmap.createBitmap(width, height, bitmapConfig, true, space!!)
    return BitmapImage(bitmap)
}

/**
 * Subtracts [amount] from [value], never going below zero. [Int.MAX_VALUE] is returned unchanged.
 */
fun subtractClamped(value: Int, amount: Int): Int {
    if (value == Int.MAX_VALUE) {
        return value
    }
    // Example: 5 minus 8 gives -3, which is clamped to 0; 10 minus 3 gives 7.
    val result = value - amount
    return if (result < 0) 0 else result
}

fun createJob(): JobImpl = JobImpl(null)

fun surfaceRotationToDegrees(rotation: Int): Int {
    // Maps the four Surface rotation constants to degrees; any other value goes to
    // Errors.throwInvalidArgument with the value in the message, and 0 follows that call.
    return when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> {
            Errors.throwInvalidArgument(Strings.concat("Unsupported surface rotation: ", rotation))
            0
        }
    }
}

/**
 * Card in the alert color whose body is CardBodyLambda holding onClick; the restart block is an
 * ActionRestart built from changed and onClick.
 */
fun AlertCard(onClick: Action0, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1699687597)
    // onClick is checked with changedInstance only when the bits of mask 6 in changed are clear: 4
    // marks it changed, 2 unchanged.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // shouldExecute gets bit 0 of dirty and whether the low two bits differ from 2; the else path
    // skips to the group end.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        Support.card(
            null, CardColorsSpec(Palette.statusAlert),
            Support.rememberComposableLambda(1840915842, CardBodyLambda(0, onClick), composer),
            composer, 384, 1
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ActionRestart(changed, onClick)
    }
}

/**
 * Always throws ArithmeticException and never returns normally.
 */
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Shows a card whose color reflects the items: pending items take precedence over items
 * with a note; otherwise the card uses the ok color.
 */
fun StatusSummaryCard(items: List<*>, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1873921122)
    // Bit 8 of changed picks composer.changed when clear and changedInstance when set for items;
    // 0x30 is always ORed in afterwards.
    val dirty = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30
    var noteCount = 0
    val modifierValue: UiModifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var pendingCount: Int
        if (items.isEmpty()) {
            pendingCount = 0
        } else {
            val iterator = items.iterator()
            pendingCount = 0
            while (iterator.hasNext()) {
                // Each element is cast to ChecklistItem; an element of any other type throws
                // ClassCastException.
                val item = iterator.next() as ChecklistItem
                // A pending item is not done, required and has no note. The pre-increment check
                // catches a count that wraps past Int.MAX_VALUE.
                if (!item.done && item.required && item.note == null && ++pendingCount < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        if (!items.isEmpty()) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                // Notes are counted on every item, done or not.
                if ((iterator.next() as ChecklistItem).note != null && ++noteCount < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        // Example: A not done, required and without a note, plus B done with a note, give pending
        // 1 and notes 1, so the alert color wins; B alone gives the notice color, and an empty
        // list the ok color.
        val color = if (pendingCount > 0) Palette.statusAlert else if (noteCount > 0) Palette.statusNotice else Palette.statusOk
        val colors = CardColorsSpec(color)
        // Both counts and the list go into the remembered body lambda.
        val content = Support.rememberComposableLambda(-110850093, StatusSummaryLambda(pendingCount, noteCount, items), composer)
        // On this path the card gets EmptyModifier.INSTANCE, and the same value is stored for the
        // restart block.
        modifierValue = EmptyModifier.INSTANCE
        // ((dirty shr 3) and 0xe) moves bits 4 to 6 of dirty down to bits 1 to 3, and 0x180 is
        // then ORed in.
        Support.card(modifierValue, colors, content, composer, ((dirty shr 3) and 0xe) or 0x180, 0)
    } else {
        composer.skipToGroupEnd()
        modifierValue = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // CardRestart gets changed, the tag 4, items and the modifier that was used.
        scope.updateBlock = CardRestart(changed, 4, items, modifierValue)
    }
}

/**
 * Runs [block] in [context] combined with the caller's context, resuming through [frame].
 * Returns the block's result, or [CoroutineSignal.COROUTINE_SUSPENDED] when a dispatcher
 * change makes the call suspend.
 */
fun withTaskContext(context: TaskContext, block: Action2, frame: ContinuationFrame): Any? {
    // The caller's frame context is the base that every comparison below is made against.
    val oldContext = frame.context
    val newContext: TaskContext
    // Folding FoldOperation(10) over context from false picks the merge: false means a plain plus,
    // true means ContextBuilder.foldCopies.
    if (!(context.fold(false, FoldOperation(10)) as Boolean)) {
        newContext = oldContext.plus(context)
    } else {
        newContext = ContextBuilder.foldCopies(oldContext, context, false)
    }
    // An inactive job in the merged context throws here, before block starts.
    newContext.checkJobActive()
    val result: Any?
    if (newContext === oldContext) {
        // Unchanged context: block runs in place through a ScopeTask, without any dispatch.
        val task = ScopeTask(frame, newContext)
        result = TaskStarter.runUndispatched(task, true, task, block)
    } else {
        val key = InterceptorKey.INSTANCE
        // A different interceptor under InterceptorKey: block is created, intercepted and resumed
        // with the unit value through resumeCancellable.
        if (newContext.get(key) != oldContext.get(key)) {
            // different dispatcher: dispatch the block and suspend unless it already finished
            val task = DispatchedTask(frame, newContext)
            try {
                Support.resumeCancellable(
                    TaskIntrinsics.intercepted(TaskIntrinsics.create(task, task, block)),
                    UnitValue.INSTANCE
                )
            } catch (e: Throwable) {
                // A DispatchException is unwrapped first, so both the task's failure and the
                // rethrown error carry the wrapped cause.
                var error = e
                if (error is DispatchException) {
                    error = error.wrapped
                }
                task.resumeWith(Result.failure(error))
                throw error
            }
            var unsafe: Unsafe
            var offset: Long
            // The return is decided by the task's state word, read volatile through Unsafe at
            // STATE_OFFSET: 0 is swapped to 1 and the call suspends; 2 returns the unboxed current
            // state or throws a FailedState's error; any other value reaches the Already suspended
            // error. A failed swap rereads the state, since it changed in between.
            do {
                unsafe = UnsafeAccess.UNSAFE
                offset = DispatchedTask.STATE_OFFSET
                val taskState = unsafe.getIntVolatile(task, offset)
                if (taskState != 0) {
                    if (taskState == 2) {
                        val value = StateUnboxer.unbox(task.currentState())
                        if (value is FailedState) {
                            throw value.error
                        }
                        return value
                    }
                    Errors.throwIllegalState("Already suspended")
                    return null
                }
            } while (!unsafe.compareAndSwapInt(task, offset, 0, 1))
            return CoroutineSignal.COROUTINE_SUSPENDED
        }
        // Same interceptor but other context elements: block runs undispatched, with enterContext
        // before and exitContext in finally, so the saved context is restored even when block
        // throws.
        val task = UndispatchedTask(frame, newContext)
        val taskContext = task.context
        val saved = RuntimeSupport.enterContext(taskContext, null)
        result = try {
            TaskStarter.runUndispatched(task, true, task, block)
        } finally {
            RuntimeSupport.exitContext(taskContext, saved)
        }
    }
    return result
}

/**
 * Composable surface that fills in default bars, colors, insets and floating-button position,
 * remembers an insets holder and a modifier block, and renders ScaffoldBodyLambda through
 * SurfaceImpl.render.
 */
fun AppScaffold(
    modifier: UiModifier,
    topBar: Action2,
    bottomBar: Action2,
    snackbarHost: ComposableBlock,
    floatingButton: Action2,
    floatingButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    insets: WindowInsetsSpec,
    content: ComposableBlock,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1211482744)
    // changed is ORed with the constant 0x24b61b6 rather than asking the composer about each
    // parameter.
    val dirty = changed or 0x24b61b6
    var positionValue = floatingButtonPosition
    var containerColorValue = containerColor
    var contentColorValue = contentColor
    val insetsValue: WindowInsetsSpec
    val fabValue: Action2
    val topBarValue: Action2
    val bottomBarValue: Action2
    val modifierValue: UiModifier
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        // Bit 0 of changed set with valid defaults keeps the passed modifier, bars, button and
        // insets; the colors and position keep their passed values as well.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            modifierValue = modifier
            topBarValue = topBar
            bottomBarValue = bottomBar
            fabValue = floatingButton
            insetsValue = insets
        } else {
            // Defaults path: empty slots for the bars and button, the theme background with its
            // matching content color, status plus navigation bar insets, and position 2, whatever
            // the caller passed.
            val defaultTopBar = DefaultSlots.emptyTopBar
            val defaultBottomBar = DefaultSlots.emptyBottomBar
            val defaultFab = DefaultSlots.emptyFloatingButton
            containerColorValue = (composer.consume(ThemeColors.LOCAL_COLORS) as ColorSet).background
            contentColorValue = ThemeColors.contentColorFor(containerColorValue, composer)
            // read so that the insets registry is initialized
            InsetsRegistry.viewHolders
            val statusBars = SystemInsets.current(composer).statusBars
            val navigationBars = SystemInsets.current(composer).navigationBars
            val combined = CombinedInsets(statusBars, navigationBars)
            modifierValue = EmptyModifier.INSTANCE
            insetsValue = combined
            bottomBarValue = defaultBottomBar
            fabValue = defaultFab
            positionValue = 2
            topBarValue = defaultTopBar
        }
        composer.endDefaults()
        val insetsChanged = composer.changed(insetsValue)
        // rememberedValue takes no key, so remembered slots are matched by call order; these reads
        // must come in the same order on every run.
        var remembered = composer.rememberedValue()
        val empty = Composers.EMPTY
        // The holder is rebuilt when the insets changed, or on the first run while the slot still
        // holds Composers.EMPTY.
        if (insetsChanged || remembered === empty) {
            remembered = InsetsHolder(insetsValue)
            composer.updateRememberedValue(remembered)
        }
        val holder = remembered as InsetsHolder
        // The modifier block depends on both holder and insets, so it is rebuilt when either of
        // them changed.
        val holderChanged = composer.changed(holder) or composer.changed(insetsValue)
        var modifierBlock = composer.rememberedValue()
        if (holderChanged || modifierBlock === empty) {
            modifierBlock = TaggedLambda(22, holder, insetsValue)
            composer.updateRememberedValue(modifierBlock)
        }
        // The remembered block is applied to the modifier, and the surface hosts the body lambda
        // with the resolved position, slots and holder.
        SurfaceImpl.render(
            UiFunctions.applyBlock(modifierValue, modifierBlock as Action1), null, containerColorValue, contentColorValue, 0.0f,
            Support.rememberComposableLambda(
                848889571,
                ScaffoldBodyLambda(positionValue, topBarValue, content, snackbarHost, fabValue, holder, bottomBarValue),
                composer
            ),
            composer, 12582912, 114
        )
    } else {
        composer.skipToGroupEnd()
        modifierValue = modifier
        topBarValue = topBar
        bottomBarValue = bottomBar
        fabValue = floatingButton
        insetsValue = insets
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScaffoldRestart(
            modifierValue, topBarValue, bottomBarValue, snackbarHost, fabValue, positionValue,
            containerColorValue, contentColorValue, insetsValue, content, changed
        )
    }
}

/**
 * Composable that remembers one slot lambda each for the bars, button and content, plus a
 * FabPlacementHolder, and renders them through a remembered ScaffoldMeasurePolicy in
 * SubcomposeLayoutImpl.
 */
fun ScaffoldLayout(
    fabPosition: Int,
    topBar: Action2,
    content: ComposableBlock,
    snackbarHost: ComposableBlock,
    floatingButton: Action2,
    insets: WindowInsetsSpec,
    bottomBar: Action2,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-280287501)
    // Each parameter adds one bit pair: the higher value when the composer reports a change and
    // the lower otherwise, such as 4 or 2 for fabPosition, 32 or 16 for topBar, up to 1048576 or
    // 524288 for bottomBar.
    val dirty = changed or (if (composer.changedInt(fabPosition)) 4 else 2) or
        (if (composer.changedInstance(topBar)) 32 else 16) or
        (if (composer.changedInstance(content)) 256 else 128) or
        (if (composer.changedInstance(snackbarHost)) 2048 else 1024) or
        (if (composer.changedInstance(floatingButton)) 16384 else 8192) or
        (if (composer.changed(insets)) 131072 else 65536) or
        (if (composer.changedInstance(bottomBar)) 1048576 else 524288)
    // Mask 0x92493 is compared with 599186, which is 0x92492, over the same bit groups.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        var remembered = composer.rememberedValue()
        val empty = Composers.EMPTY
        // FabPlacementHolder is created on the first run and reused afterwards; no parameter
        // change recreates it.
        if (remembered === empty) {
            remembered = FabPlacementHolder()
            composer.updateRememberedValue(remembered)
        }
        val placement = remembered as FabPlacementHolder
        // (dirty and 0x70) == 32 holds only when the topBar change value is set, so its slot
        // lambda is rebuilt then or on the first run; the other slots below follow the same rule
        // with their own masks.
        val topBarChanged = (dirty and 0x70) == 32
        var topBarSlot = composer.rememberedValue()
        if (topBarChanged || topBarSlot === empty) {
            topBarSlot = ComposableBlock(605195056, SlotLambda(4, topBar), true)
            composer.updateRememberedValue(topBarSlot)
        }
        val topBarBlock = topBarSlot as Action2
        val snackbarChanged = (dirty and 0x1c00) == 2048
        var snackbarSlot = composer.rememberedValue()
        if (snackbarChanged || snackbarSlot === empty) {
            snackbarSlot = ComposableBlock(418899191, SnackbarSlotLambda(1, snackbarHost), true)
            composer.updateRememberedValue(snackbarSlot)
        }
        val snackbarBlock = snackbarSlot as Action2
        val fabChanged = (0xe000 and dirty) == 16384
        var fabSlot = composer.rememberedValue()
        if (fabChanged || fabSlot === empty) {
            fabSlot = ComposableBlock(338600263, SlotLambda(3, floatingButton), true)
            composer.updateRememberedValue(fabSlot)
        }
        val fabBlock = fabSlot as Action2
        val contentChanged = (dirty and 0x380) == 256
        var contentSlot = composer.rememberedValue()
        if (contentChanged || contentSlot === empty) {
            contentSlot = ComposableBlock(-1776388365, ContentSlotLambda(content, placement, 2), true)
            composer.updateRememberedValue(contentSlot)
        }
        val contentBlock = contentSlot as Action2
        val bottomBarChanged = (dirty and 0x380000) == 1048576
        var bottomBarSlot = composer.rememberedValue()
        if (bottomBarChanged || bottomBarSlot === empty) {
            bottomBarSlot = ComposableBlock(-1731662488, SlotLambda(2, bottomBar), true)
            composer.updateRememberedValue(bottomBarSlot)
        }
        val bottomBarBlock = bottomBarSlot as Action2
        // The measure policy is rebuilt when insets or fabPosition changed, or when any of the
        // five slot blocks is a new object.
        val anyChanged = ((dirty and 0x70000) == 131072) or composer.changed(topBarBlock) or
            composer.changed(snackbarBlock) or composer.changed(fabBlock) or ((dirty and 0xe) == 4) or
            composer.changed(bottomBarBlock) or composer.changed(contentBlock)
        var policy = composer.rememberedValue()
        if (anyChanged || policy === empty) {
            val measurePolicy = ScaffoldMeasurePolicy(
                insets, topBarBlock, snackbarBlock, fabBlock, fabPosition, bottomBarBlock, placement, contentBlock
            )
            composer.updateRememberedValue(measurePolicy)
            policy = measurePolicy
        }
        SubcomposeLayoutImpl.render(null, policy as Action2, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LayoutRestart(fabPosition, topBar, content, snackbarHost, floatingButton, insets, bottomBar, changed)
    }
}

/**
 * Shows a card for a shoe check; checks younger than five minutes use the alert color.
 */
fun ShoeCheckCard(check: ShoeCheck, enabled: Boolean, onClick: Action0, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1209536876)
    // check uses bit 8 of changed to pick changed or changedInstance; enabled adds 32 or 16 and
    // onClick 256 or 128, each only when its bits in changed are clear.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(check) else composer.changedInstance(check)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val elapsed = ShoeCheck.elapsedMillis(check)
        // DateUtils.MINUTE_IN_MILLIS is 60000, so whole minutes are counted. Example: 299999 ms
        // gives 4 minutes and the alert color; 300000 ms gives 5 and the notice color.
        val minutes = elapsed / DateUtils.MINUTE_IN_MILLIS
        val recent = minutes < 5L
        val color = if (recent) Palette.statusAlert else Palette.statusNotice
        Support.card(
            null, CardColorsSpec(color),
            Support.rememberComposableLambda(-1241195555, ShoeCheckBodyLambda(elapsed, minutes, recent, onClick, enabled), composer),
            composer, 384, 1
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ShoeCheckRestart gets check, enabled, onClick, changed and the tag 2.
        scope.updateBlock = ShoeCheckRestart(check, enabled, onClick, changed, 2)
    }
}

/**
 * Card in the notice color for a release, whose body is ReleaseInfoBodyLambda holding info and
 * onAction.
 */
fun ReleaseInfoCard(info: ReleaseInfo, onAction: Action1, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-661704793)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(info) else composer.changedInstance(info)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        Support.card(
            null, CardColorsSpec(Palette.statusNotice),
            Support.rememberComposableLambda(244101654, ReleaseInfoBodyLambda(info, onAction, 5), composer),
            composer, 384, 1
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The same CardRestart type as in StatusSummaryCard, told apart by the tag 5.
        scope.updateBlock = CardRestart(changed, 5, info, onAction)
    }
}

/**
 * Card whose color is ok when upToDate and notice otherwise; the first bit pair of dirty follows a
 * fixed string literal rather than a parameter.
 */
fun VersionCard(upToDate: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(414405837)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed("7.1")) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(upToDate)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val color = if (upToDate) Palette.statusOk else Palette.statusNotice
        Support.card(
            null, CardColorsSpec(color),
            Support.rememberComposableLambda(1910707836, VersionBodyLambda(upToDate), composer),
            composer, 384, 1
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = VersionRestart(changed, upToDate)
    }
}

/**
 * Adds one menu entry per resolved activity, surrounded by separators, when [text] is not
 * empty and the [selection] is not collapsed.
 */
fun addProcessTextItems(builder: MenuBuilder, context: Context, editable: Boolean, text: String, selection: Long) {
    // Nothing is added when the selection is collapsed or text is empty.
    if (!TextRanges.isCollapsed(selection) && text.length != 0) {
        val packageManager = context.packageManager
        val list = listPool.lookup(context)
        // An empty activity list adds no separators either.
        if (!list.isEmpty()) {
            val items = builder.items
            val separator = MenuSeparator.INSTANCE
            items.add(separator)
            val size = list.size
            // Each entry's key is its index in the list and its label comes from the activity's
            // loadLabel; ProcessTextAction receives the context, activity, editable flag, text and
            // selection.
            for (i in 0 until size) {
                val info = list[i] as ResolveInfo
                val key = MenuKey(i)
                val label = info.loadLabel(packageManager).toString()
                val action = ProcessTextAction(context, info, editable, text, selection)
                items.add(MenuEntry(key, label, 0, action))
            }
            // The same separator instance is added again to close the group.
            items.add(separator)
        }
    }
}

/**
 * Built the same way as arrayListOf: a fresh empty list for no elements, otherwise one filled
 * through ArrayAsCollection.
 */
public fun mutableArrayListOf(vararg elements: Any?): ArrayList<Any?> {
    if (elements.size == 0) {
        return ArrayList<Any?>()
    }
    return ArrayList<Any?>(ArrayAsCollection(elements, true))
}

/**
 * Starts [block] in a deferred task. Bit 1 of [defaultsMask] selects the empty context;
 * bit 2 selects the default start mode instead of the undispatched one.
 */
fun startDeferred(scope: TaskScope, context: TaskContext, block: Action2, defaultsMask: Int): DeferredTask {
    var taskContext = context
    // Example: defaultsMask 3 gives the empty context and DEFAULT, while 0 keeps context and uses
    // UNDISPATCHED.
    if ((defaultsMask and 1) != 0) {
        taskContext = EmptyTaskContext.INSTANCE
    }
    val start = if ((defaultsMask and 2) != 0) StartMode.DEFAULT else StartMode.UNDISPATCHED
    val newContext = ContextBuilder.combine(scope, taskContext)
    val task: DeferredTask = if (start == StartMode.LAZY) {
        LazyDeferredTask(newContext, block)
    } else {
        DeferredTask(newContext, true)
    }
    task.start(start, task, block)
    return task
}

/**
 * Starts [block] in a standalone task. Bit 1 of [defaultsMask] selects the empty context; bit 2
 * selects the default start mode instead of [start].
 */
fun launch(scope: TaskScope, context: TaskContext?, start: StartMode?, block: Action2, defaultsMask: Int): StandaloneTask {
    // When bit 1 of defaultsMask is clear, context must be non-null, and when bit 2 is clear,
    // start must be; otherwise the !! operators throw.
    val taskContext = if ((defaultsMask and 1) != 0) EmptyTaskContext.INSTANCE else context!!
    val mode = if ((defaultsMask and 2) != 0) StartMode.DEFAULT else start!!
    val newContext = ContextBuilder.combine(scope, taskContext)
    // LAZY keeps block inside a LazyStandaloneTask; other modes build a StandaloneTask and pass
    // block to start.
    val task = if (mode == StartMode.LAZY) LazyStandaloneTask(newContext, block) else StandaloneTask(newContext, true)
    task.start(mode, task, block)
    return task
}

fun UiModifier.background(color: Long, shape: ShapeSpec): UiModifier = then(BackgroundModifier(color, shape))

/**
 * Binary search over the whole sorted [list]; returns the index of [value], or
 * `-(insertion point + 1)` when it is absent.
 */
fun binarySearchOf(list: ArrayList<*>, value: Comparable<*>?): Int {
    // Searches the whole list; high starts at size and becomes the last index before the loop.
    var high = list.size
    val listSize = list.size
    var low = 0
    if (high < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($high).")
    }
    if (high <= listSize) {
        high--
        while (low <= high) {
            // ushr 1 halves the sum as unsigned, so a sum past Int.MAX_VALUE still gives a valid
            // midpoint.
            val mid = (low + high) ushr 1
            // A negative comparison moves low up, a positive one moves high down, and zero returns
            // mid.
            val cmp = Comparisons.compareNullable(list[mid] as Comparable<*>?, value)
            if (cmp < 0) {
                low = mid + 1
                continue
            }
            if (cmp <= 0) {
                return mid
            }
            high = mid - 1
        }
        // Not found: low is the insertion point. Example: [1, 3, 5] with value 4 ends with low 2,
        // so the result is -(2 + 1) = -3.
        low++
        return -low
    }
    RangeErrors.throwRangeError(high, listSize, ") is greater than size (", "toIndex (")
    return 0
}

/**
 * Marks [builder] as read-only; an empty builder is replaced by the shared empty instance.
 */
fun buildReadOnly(builder: CollectionBuilder): CollectionBuilder {
    // checkMutable runs before the read-only flag is set.
    builder.checkMutable()
    builder.isReadOnly = true
    // An empty builder returns the shared CollectionBuilder.EMPTY, yet the builder passed in is
    // still marked read-only.
    if (builder.count > 0) {
        return builder
    }
    return CollectionBuilder.EMPTY
}
