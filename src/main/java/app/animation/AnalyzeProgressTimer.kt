package app.animation

import ads.model.IntersData
import com.spring.vpn.proxy.free.fast.AnalyzeActivity
import kotlin.jvm.internal.Ref

// The analysis screen's name for ScanCountDownTimer: the same 5 s timer, posting to
// AnalyzeActivity's handler.
class AnalyzeProgressTimer(elapsed: Ref.LongRef, activity: AnalyzeActivity, intersData: IntersData) :
    ScanCountDownTimer(elapsed, activity.handler, intersData)
