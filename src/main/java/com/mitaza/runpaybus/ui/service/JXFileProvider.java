package com.mitaza.runpaybus.ui.service;

import androidx.core.content.FileProvider;

/**
 * 扩展FileProvider
 */
public class JXFileProvider extends FileProvider {
}
