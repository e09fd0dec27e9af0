/*
 * Routes scheduler creation and adjustment through optional, replaceable handlers: createScheduler
 * calls the given Callable directly when no initHandler is set, and otherwise lets initHandler
 * build the scheduler from that Callable. hookScheduler returns its argument unchanged unless
 * hookHandler is set. Anything thrown by a handler or callable is rethrown through
 * ExceptionHelper.wrap.
 */
package rxjava.plugins;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

import scheduling.Scheduler;

import exceptions.ExceptionHelper;

public abstract class SchedulerPlugins {
	/**
	 * The handlers are volatile, and each public method reads its handler once into a local, so
	 * the null check and the call see the same handler.
	 */
	private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;
	private static volatile Function<Scheduler, Scheduler> hookHandler;

	static <T, R> R applyHandler(Function<T, R> handler, T param) {
		try {
			return handler.apply(param);
		} catch (Throwable ex) {
			throw ExceptionHelper.wrap(ex);
		}
	}

	static Scheduler applyCallableHandler(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> schedulerCallable) {
		Scheduler defaultReturnSchedule = applyHandler(handler, schedulerCallable);
		// A handler that returns null is rejected, just as a Callable that returns null is.
		if (defaultReturnSchedule == null) {
			throw new NullPointerException("Scheduler Callable returned null");
		}
		return defaultReturnSchedule;
	}

	static Scheduler callCreateScheduler(Callable<Scheduler> schedulerCallable) {
		try {
			Scheduler callableBuildScheduler = schedulerCallable.call();
			if (callableBuildScheduler == null) {
				throw new NullPointerException("Scheduler Callable returned null");
			}
			return callableBuildScheduler;
		} catch (Throwable ex) {
			throw ExceptionHelper.wrap(ex);
		}
	}

	public static Scheduler createScheduler(@NonNull Callable<Scheduler> schedulerCallable) {
		if (schedulerCallable == null) {
			throw new NullPointerException("scheduler == null");
		}
		Function<Callable<Scheduler>, Scheduler> initHandlerRef = initHandler;
		if (initHandlerRef == null) {
			return callCreateScheduler(schedulerCallable);
		}
		return applyCallableHandler(initHandlerRef, schedulerCallable);
	}

	public static Scheduler hookScheduler(@NonNull Scheduler scheduler) {
		if (scheduler == null) {
			throw new NullPointerException("scheduler == null");
		}
		Function<Scheduler, Scheduler> hookHandlerRef = hookHandler;
		if (hookHandlerRef == null) {
			return scheduler;
		}
		return applyHandler(hookHandlerRef, scheduler);
	}
}
