package com.ixromex.multiserviceoperator.models;

// Answer of the MPESA request; the dialog only parses it
public class MpesaModel {
}
