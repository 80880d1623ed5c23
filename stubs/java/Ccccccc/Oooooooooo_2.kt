// Obfuscated name the app's code uses for RxJava's Disposable (io.reactivex.rxjava2:rxjava, served).
package Ccccccc

typealias Oooooooooo_2 = io.reactivex.disposables.Disposable
