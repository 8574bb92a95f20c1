// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application;

/** What project elements (classes, windows, reports, collections) belong to: the project. */
public interface IWDEnsembleElement {
}
