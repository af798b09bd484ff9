package base

import android.app.Application

/** The application base that MyApp extends. */
abstract class BaseApplication : Application()
