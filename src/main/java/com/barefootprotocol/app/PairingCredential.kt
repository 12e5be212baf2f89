package com.barefootprotocol.app

/** The pairing credential: [password] is the pairing token, null while unpaired. */
class PairingCredential(val password: String?)
