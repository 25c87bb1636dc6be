// Stand-in for the IronSource ad SDK: the error that its failure callbacks carry.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
